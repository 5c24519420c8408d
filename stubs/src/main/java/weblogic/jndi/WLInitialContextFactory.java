/*
 * Stand-in for WebLogic's naming client (weblogic.jndi.WLInitialContextFactory), which can't be had: hands on to
 * the JBoss JNP client, with the provider URL (t3://host:port, host:port, corbaloc::host:port) turned into
 * jnp://host:port.
 */
package weblogic.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

import org.jnp.interfaces.NamingContextFactory;

public class WLInitialContextFactory extends NamingContextFactory {

	public Context getInitialContext(Hashtable env) throws NamingException {
		Hashtable jnp = (Hashtable) env.clone();
		Object url = env.get(Context.PROVIDER_URL);
		if (url != null) jnp.put(Context.PROVIDER_URL, "jnp://" + url.toString().replaceFirst("^.*(//|::)", ""));
		return super.getInitialContext(jnp);
	}
}
