/*
 * Turns a server type and host address into naming settings for RemoteFactory and a provider URL,
 * then creates repository objects, credentials, logins and transactions against that URL. Each
 * constructor pushes its settings into RemoteFactory's static state, so they apply JVM-wide and
 * must be in place before the first remote lookup.
 */
package com.draledex.cms.driver;

import com.draledex.cms.Credentials;
import com.draledex.cms.LoginException;
import com.draledex.cms.NoSuchWorkspaceException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.info.EDVCredentialsImpl;

public class RepositoryFactory 
{
    public static String SERVER_TYPE_WEBSPHERE = "WEBSPHERE";
    private static String WEBSPHERE_INITIAL_CONTEXT_FACTORY = "com.sun.jndi.cosnaming.CNCtxFactory";
    private static String WEBSPHERE_URL_PKG_PREFIXES = "none";
    private static String WEBSPHERE_REMOTE_EJB_JNDI_PREFIX = "cell/nodes/sample-PCNode01/servers/server1/ejb/";
    public static String SERVER_TYPE_WEBLOGIC = "WEBLOGIC";
    private static String WEBLOGIC_INITIAL_CONTEXT_FACTORY = "weblogic.jndi.WLInitialContextFactory";
    private static String WEBLOGIC_URL_PKG_PREFIXES = "";
    private static String WEBLOGIC_REMOTE_EJB_JNDI_PREFIX = "ejb/";
    public static String SERVER_TYPE_JEUS = "JEUS";
    private static String JEUS_INITIAL_CONTEXT_FACTORY = "jeus.jndi.JEUSContextFactory";
    private static String JEUS_URL_PKG_PREFIXES = "";
    private static String JEUS_REMOTE_EJB_JNDI_PREFIX = "ejb/";
    public static String SERVER_TYPE_JBOSS = "JBOSS";
    private static String JBOSS_INITIAL_CONTEXT_FACTORY = "org.jnp.interfaces.NamingContextFactory";
    private static String JBOSS_URL_PKG_PREFIXES="org.jboss.naming:org.jnp.interface";
    private static String JBOSS_REMOTE_EJB_JNDI_PREFIX = "ejb/";
    /**
     * contextFactory, urlPkgPrefix and prefix are set only by the server-type constructor and are
     * kept just to hand to RemoteFactory; url is what every later call uses.
     */
    private String contextFactory;
    private String urlPkgPrefix;
    private String url;
    private String prefix;

    public RepositoryFactory(String url)
    {
        this(SERVER_TYPE_WEBLOGIC, url);
    }
    public RepositoryFactory(String serverType, String url)
    {
        this.url = url;
        if (SERVER_TYPE_WEBSPHERE.equals(serverType)) 
        {
            contextFactory = WEBSPHERE_INITIAL_CONTEXT_FACTORY;
            urlPkgPrefix = WEBSPHERE_URL_PKG_PREFIXES;
			prefix = WEBSPHERE_REMOTE_EJB_JNDI_PREFIX;

			// Example: "appserver" becomes "appserver:2809" and then "corbaloc::appserver:2809"; a
			// url already holding "iiop:" keeps its form.
			if(this.url.indexOf(":")<0){
				this.url = this.url + ":2809";
			}
			if(this.url.indexOf("iiop:")<0){
				this.url = "corbaloc::"+this.url;
			}
        } 
        else if (SERVER_TYPE_WEBLOGIC.equals(serverType)) 
        {
            contextFactory = WEBLOGIC_INITIAL_CONTEXT_FACTORY;
            urlPkgPrefix = WEBLOGIC_URL_PKG_PREFIXES;
			prefix = WEBLOGIC_REMOTE_EJB_JNDI_PREFIX;
			if(this.url.indexOf(":")<0){
				this.url = this.url + ":7001";
			}
			if(this.url.indexOf("t3:")<0){
				this.url = "t3://"+this.url;
			}
        }
        else if (SERVER_TYPE_JEUS.equals(serverType)) 
        {
            contextFactory = JEUS_INITIAL_CONTEXT_FACTORY;
            urlPkgPrefix = JEUS_URL_PKG_PREFIXES;
			prefix = JEUS_REMOTE_EJB_JNDI_PREFIX;
        }
        else if (SERVER_TYPE_JBOSS.equals(serverType)) 
        {
            contextFactory = JBOSS_INITIAL_CONTEXT_FACTORY;
            urlPkgPrefix = JBOSS_URL_PKG_PREFIXES;
			prefix = JBOSS_REMOTE_EJB_JNDI_PREFIX;
			if(this.url.indexOf(":")<0){
				this.url = this.url + ":1099";
			}
			if(this.url.indexOf("jnp://")<0){
				this.url = "jnp://"+this.url;
			}
        }
        else
        {
        	// An unknown type is reported to stderr and rejected, so the object is not built
        	// and RemoteFactory's settings are left as they were.
        	System.err.println("\n\nERROR... in setting server type.\n\n");
        	// The RepositoryException only carries the message; its stack trace is printed and it
        	// becomes the cause of the IllegalArgumentException that leaves the constructor.
        	try{
        		throw new RepositoryException("not supported server type : "+serverType);
        	}catch(Exception ex){ ex.printStackTrace(); throw new IllegalArgumentException(ex.getMessage(), ex);}
        }
        RemoteFactory.setEnvironment(contextFactory, urlPkgPrefix, prefix);
    }
    /**
     * Passes the settings to RemoteFactory unchanged and uses url exactly as given, with no port
     * or scheme added.
     */
    public RepositoryFactory(String contextFactory, String urlPkgPrefix, String url, String prefix)
    {
        this.url = url;
        RemoteFactory.setEnvironment(contextFactory, urlPkgPrefix, prefix);
    }

    /**
     * Builds a new repository object for each login; a null password throws NullPointerException
     * at toCharArray before any remote call.
     */
    public Session login(String userName, String password, String workspaceName)
        throws LoginException, NoSuchWorkspaceException, RepositoryException
    {
    	Repository repository = createRepository();
        return repository.login(createCredentials(userName, password.toCharArray()), workspaceName);
    }
    public Repository createRepository()
    {
    	return new RespositoryImpl(url);
    }
    public Credentials createCredentials(String userName, char[] password)
    {
    	EDVCredentialsImpl credentials = new EDVCredentialsImpl(userName, password);
    	
        return credentials;
    }
    public UserTransaction getUserTransaction()
    {
        return UserTransaction.newTransaction(url);
    }
}
