/*
 * Stand-in for JEUS's naming client (jeus.jndi.JEUSContextFactory), which can't be had: hands on to the JBoss JNP
 * client with the URL turned into jnp://host:port, as the WebLogic stand-in does.
 */
package jeus.jndi;

import weblogic.jndi.WLInitialContextFactory;

public class JEUSContextFactory extends WLInitialContextFactory {
}
