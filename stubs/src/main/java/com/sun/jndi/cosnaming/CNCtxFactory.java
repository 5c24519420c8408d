/*
 * Stand-in for the CosNaming client (com.sun.jndi.cosnaming.CNCtxFactory, gone from Java 11+) that the WebSphere
 * setting names: hands on to the JBoss JNP client with the URL turned into jnp://host:port, as the WebLogic
 * stand-in does.
 */
package com.sun.jndi.cosnaming;

import weblogic.jndi.WLInitialContextFactory;

public class CNCtxFactory extends WLInitialContextFactory {
}
