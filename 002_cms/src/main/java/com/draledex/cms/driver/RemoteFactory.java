/*
 * Obtains remote EJB business objects for the repository client by looking up each bean's home
 * interface through one shared JNDI context and calling its create(). Three static strings
 * configure that context and the lookup names. setEnvironment or setConfiguration must run before
 * the first lookup for the context factory and package prefixes to take effect, because getContext
 * builds the context once and then keeps it. Each public create method takes the same path: the
 * matching fetch method looks up prefix plus bean name and narrows the result to the home type,
 * then the caller invokes create() and maps any failure to an exception.
 */
package com.draledex.cms.driver;

import com.draledex.cms.EDVTransactionRemote;
import com.draledex.cms.EDVTransactionRemoteHome;
import com.draledex.cms.FileStorageSelectorRemote;
import com.draledex.cms.FileStorageSelectorRemoteHome;
import com.draledex.cms.NamespaceRegistryRemote;
import com.draledex.cms.NamespaceRegistryRemoteHome;
import com.draledex.cms.NodeRemote;
import com.draledex.cms.NodeRemoteHome;
import com.draledex.cms.NodeTypeManagerRemote;
import com.draledex.cms.NodeTypeManagerRemoteHome;
import com.draledex.cms.PropertyRemote;
import com.draledex.cms.PropertyRemoteHome;
import com.draledex.cms.QueryRemote;
import com.draledex.cms.QueryRemoteHome;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.RepositoryRemote;
import com.draledex.cms.RepositoryRemoteHome;
import com.draledex.cms.SessionRemote;
import com.draledex.cms.SessionRemoteHome;
import com.draledex.cms.WorkspaceRemote;
import com.draledex.cms.WorkspaceRemoteHome;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * All state is static, so every caller in the JVM shares one naming context and one set of
 * settings.
 */
public class RemoteFactory {
	/**
	 * Defaults used when nothing calls setEnvironment or setConfiguration; getContext leaves out
	 * the first two when they are null, empty or "none".
	 */
	private static String INITIAL_CONTEXT_FACTORY = "com.ibm.websphere.naming.WsnInitialContextFactory";
	private static String URL_PKG_PREFIXES = "com.ibm.ws.naming";
	/**
	 * Read at every lookup, not only when the context is built, so a change here affects later
	 * lookups even after the context exists; with "ejb/" the node bean is looked up as
	 * "ejb/NodeRemote".
	 */
	private static String REMOTE_EJB_JNDI_PREFIX = "ejb/";
	/**
	 * Package-private setter used by RepositoryFactory's constructors; it overwrites all three
	 * settings for the whole JVM, so the last factory constructed wins, and the first two only
	 * reach JNDI if this runs before getContext first builds the context.
	 */
	static void setEnvironment(String ctxFactory,String urlPkgPrefix,String ejbPrefix)
	{
		INITIAL_CONTEXT_FACTORY = ctxFactory;
		URL_PKG_PREFIXES = urlPkgPrefix;
		REMOTE_EJB_JNDI_PREFIX = ejbPrefix;
	}
	/**
	 * Public counterpart of setEnvironment with the same effect, for callers outside this package;
	 * the same timing rule applies.
	 */
	static public void setConfiguration(String ctxFactory,String urlPkgPrefix,String ejbPrefix)
	{
		INITIAL_CONTEXT_FACTORY = ctxFactory;
		URL_PKG_PREFIXES = urlPkgPrefix;
		REMOTE_EJB_JNDI_PREFIX = ejbPrefix;
	}

	/**
	 * Built lazily by getContext and then shared by every lookup for the life of the class;
	 * nothing here resets it.
	 */
	private static Context ctx = null;

	private static PropertyRemoteHome thePropertyRemoteHome = null;
	private static RepositoryRemoteHome theRepositoryRemoteHome = null;
	private static SessionRemoteHome theSessionRemoteHome = null;
	private static WorkspaceRemoteHome theWorkspaceRemoteHome = null;
	private static NodeRemoteHome theNodeRemoteHome = null;
	private static NamespaceRegistryRemoteHome theNamespaceRegistryRemoteHome = null;
	private static NodeTypeManagerRemoteHome theNodeTypeManagerRemoteHome = null;
	private static QueryRemoteHome theQueryRemoteHome = null;

	private static EDVTransactionRemoteHome theUserTransactionRemoteHome = null;	
	private static FileStorageSelectorRemoteHome theFileStorageSelectorRemoteHome = null;	

	/**
	 * Returns the shared context, creating it on the first call; only that first call's url
	 * becomes the provider URL, and later calls get the same context whatever url they pass.
	 * Synchronizing on the class stops two threads from building two contexts at once.
	 */
	private static synchronized Context getContext(String url)throws NamingException {
		if( ctx == null ) 
		{
			Hashtable env= new Hashtable();

			// Prints the effective settings to stdout before the context is built, so this appears
			// once per successful build since the block runs only while ctx is null.
			System.out.println( "EDV================================================================" );
			System.out.println( "EDV.INITIAL_CONTEXT_FACTORY:[" + INITIAL_CONTEXT_FACTORY + "]" );
			System.out.println( "EDV.URL_PKG_PREFIXES:[" + URL_PKG_PREFIXES + "]" );
			System.out.println( "EDV.PROVIDER_URL:[" + url+ "]" );
			System.out.println( "EDV.REMOTE_EJB_JNDI_PREFIX:[" + REMOTE_EJB_JNDI_PREFIX + "]" );
						
    		// A null, empty or "none" value leaves the property out of the environment so JNDI
    		// falls back to system properties or jndi.properties; the SERVER_TYPE_WEBSPHERE
    		// settings from RepositoryFactory pass "none" here for the package prefixes and take
    		// that path.
    		if (INITIAL_CONTEXT_FACTORY!= null && !"".equals(INITIAL_CONTEXT_FACTORY) && !"none".equals(INITIAL_CONTEXT_FACTORY)) 
    		{
    			env.put(Context.INITIAL_CONTEXT_FACTORY, INITIAL_CONTEXT_FACTORY);
    		} 
    		else 
    		{
    			System.out.println("EDV.INITIAL_CONTEXT_FACTORY unset");
    		}
    		
    		// Same rule as the factory setting: with an empty string, as the SERVER_TYPE_WEBLOGIC
    		// and SERVER_TYPE_JEUS settings pass, the property is left out.
    		if (URL_PKG_PREFIXES!= null && !"".equals(URL_PKG_PREFIXES) && !"none".equals(URL_PKG_PREFIXES)) 
    		{
    			env.put(Context.URL_PKG_PREFIXES, URL_PKG_PREFIXES);
    		} 
    		else 
    		{
    			System.out.println("EDV.URL_PKG_PREFIXES unset");
    		}
 
    		// A null url makes Hashtable.put throw NullPointerException here, before any context
    		// is built.
    		env.put(Context.PROVIDER_URL, url);

			// If InitialContext fails, the NamingException propagates and ctx stays null, so the
			// next call tries again.
			ctx = new InitialContext(env);

		}
        return (ctx);
    }

	/**
	 * Each fetch method looks up the configured prefix plus a fixed bean name, for example "ejb/"
	 * + "FileStorageSelectorRemote", and narrows the result; narrow is needed for RMI-IIOP stubs,
	 * which a plain cast may not convert, and it throws ClassCastException if the bound object is
	 * not of the home type.
	 */
	private static synchronized FileStorageSelectorRemoteHome fetchFileStorageSelectorRemoteHome(String url)throws NamingException {
		Object jndiHomeRef = getContext(url).lookup(REMOTE_EJB_JNDI_PREFIX + "FileStorageSelectorRemote");
		return( (FileStorageSelectorRemoteHome) PortableRemoteObject.narrow(jndiHomeRef,FileStorageSelectorRemoteHome.class) );
	}
	private static synchronized PropertyRemoteHome fetchPropertyRemoteHome(String url)throws NamingException {
		Object jndiHomeRef = getContext(url).lookup(REMOTE_EJB_JNDI_PREFIX + "PropertyRemote");
		return((PropertyRemoteHome) PortableRemoteObject.narrow(jndiHomeRef, PropertyRemoteHome.class));
	}
	private static synchronized RepositoryRemoteHome fetchRepositoryRemoteHome(String url)throws NamingException {
		Object jndiHomeRef = getContext(url).lookup(REMOTE_EJB_JNDI_PREFIX + "RepositoryRemote");
		return((RepositoryRemoteHome) PortableRemoteObject.narrow(jndiHomeRef, RepositoryRemoteHome.class));
	}
	private static synchronized SessionRemoteHome fetchSessionRemoteHome(String url)throws NamingException {
		Object jndiHomeRef = getContext(url).lookup(REMOTE_EJB_JNDI_PREFIX + "SessionRemote");
		return((SessionRemoteHome) PortableRemoteObject.narrow(jndiHomeRef, SessionRemoteHome.class));
	}
	private static synchronized WorkspaceRemoteHome fetchWorkspaceRemoteHome(String url)throws NamingException {
		Object jndiHomeRef = getContext(url).lookup(REMOTE_EJB_JNDI_PREFIX + "WorkspaceRemote");
		return((WorkspaceRemoteHome) PortableRemoteObject.narrow(jndiHomeRef, WorkspaceRemoteHome.class));
	}
	private static synchronized NodeRemoteHome fetchNodeRemoteHome(String url)throws NamingException {
		Object jndiHomeRef = getContext(url).lookup(REMOTE_EJB_JNDI_PREFIX + "NodeRemote");
		return((NodeRemoteHome) PortableRemoteObject.narrow(jndiHomeRef, NodeRemoteHome.class));
	}
	private static synchronized NamespaceRegistryRemoteHome fetchNamespaceRegistryRemoteHome(String url)throws NamingException {
		Object jndiHomeRef = getContext(url).lookup(REMOTE_EJB_JNDI_PREFIX + "NamespaceRegistryRemote");
		return((NamespaceRegistryRemoteHome) PortableRemoteObject.narrow(jndiHomeRef,	NamespaceRegistryRemoteHome.class));
	}
	private static synchronized NodeTypeManagerRemoteHome fetchNodeTypeManagerRemoteHome(String url)throws NamingException {
		Object jndiHomeRef = getContext(url).lookup(REMOTE_EJB_JNDI_PREFIX + "NodeTypeManagerRemote");
		return((NodeTypeManagerRemoteHome) PortableRemoteObject.narrow(jndiHomeRef, NodeTypeManagerRemoteHome.class));
	}
	private static synchronized QueryRemoteHome fetchQueryRemoteHome(String url)throws NamingException {
		Object jndiHomeRef = getContext(url).lookup(REMOTE_EJB_JNDI_PREFIX + "QueryRemote");
		return((QueryRemoteHome) PortableRemoteObject.narrow(jndiHomeRef, QueryRemoteHome.class));
	}
	/**
	 * The transaction home is bound under "EDVTransactionRemote", so the lookup name does not
	 * follow this method's name.
	 */
	private static synchronized EDVTransactionRemoteHome fetchUserTransactionRemoteHome(String url)throws NamingException {
		Object jndiHomeRef = getContext(url).lookup(REMOTE_EJB_JNDI_PREFIX + "EDVTransactionRemote");
		return((EDVTransactionRemoteHome) PortableRemoteObject.narrow(jndiHomeRef, EDVTransactionRemoteHome.class));
	}

	/**
	 * The public create methods share one error contract: NamingException, CreateException and
	 * RemoteException leave wrapped in an unchecked EJBException, because an exception thrown from
	 * one catch clause is not caught by a sibling clause. Only an EJBException raised inside the
	 * try itself, such as one from the remote create call, is turned into the declared
	 * RepositoryException.
	 */
	static public PropertyRemote createPropertyRemote(String url)throws com.draledex.cms.RepositoryException {
		PropertyRemote theRemote = null;
		try {
			// A new remote object is requested on every call; nothing is cached or reused between
			// calls.
			theRemote = fetchPropertyRemoteHome(url).create();
		} catch (NamingException ne) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to lookup with JNDI",ne);
		} catch (CreateException ce) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ce);
		} catch (RemoteException re) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",re);
		} catch (EJBException ee) {
			throw new RepositoryException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ee);
		}
		return(theRemote);
	}

	/**
	 * Same path and error mapping as createPropertyRemote, using the home bound as
	 * "EDVTransactionRemote".
	 */
	static public EDVTransactionRemote createUserTransactionRemote(String url)throws com.draledex.cms.RepositoryException {
		EDVTransactionRemote theRemote = null;
		try {
			theRemote = fetchUserTransactionRemoteHome(url).create();
		} catch (NamingException ne) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to lookup with JNDI",ne);
		} catch (CreateException ce) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ce);
		} catch (RemoteException re) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",re);
		} catch (EJBException ee) {
			throw new RepositoryException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ee);
		}
		return(theRemote);
	}

	/**
	 * Holds the home in a local before create(); behaviour matches the other create methods.
	 */
	static public RepositoryRemote createRepositoryRemote(String url)throws com.draledex.cms.RepositoryException {
		RepositoryRemote theRemote = null;
		try {
			RepositoryRemoteHome theHome = fetchRepositoryRemoteHome(url);
			theRemote = theHome.create();
		} catch (NamingException ne) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to lookup with JNDI",ne);
		} catch (CreateException ce) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ce);
		} catch (RemoteException re) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",re);
		} catch (EJBException ee) {
			throw new RepositoryException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ee);
		}
		return(theRemote);
	}

	static public WorkspaceRemote createWorkspaceRemote(String url)throws com.draledex.cms.RepositoryException {
		WorkspaceRemote theRemote = null;
		try {
			theRemote = fetchWorkspaceRemoteHome(url).create();
		} catch (NamingException ne) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to lookup with JNDI",ne);
		} catch (CreateException ce) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ce);
		} catch (RemoteException re) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",re);
		} catch (EJBException ee) {
			throw new RepositoryException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ee);
		}
		return(theRemote);
	}

	static public NamespaceRegistryRemote createNamespaceRegistryRemote(String url)
			throws com.draledex.cms.RepositoryException {
		NamespaceRegistryRemote theRemote = null;
		try {
			theRemote = fetchNamespaceRegistryRemoteHome(url).create();
		} catch (NamingException ne) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to lookup with JNDI",ne);
		} catch (CreateException ce) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ce);
		} catch (RemoteException re) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",re);
		} catch (EJBException ee) {
			throw new RepositoryException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ee);
		}
		return(theRemote);

	}

	static public NodeTypeManagerRemote createNodeTypeManagerRemote(String url)throws com.draledex.cms.RepositoryException {
		NodeTypeManagerRemote theRemote = null;
		try {
			theRemote = fetchNodeTypeManagerRemoteHome(url).create();
		} catch (NamingException ne) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to lookup with JNDI",ne);
		} catch (CreateException ce) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ce);
		} catch (RemoteException re) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",re);
		} catch (EJBException ee) {
			throw new RepositoryException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ee);
		}
		return(theRemote);

	}

	static public QueryRemote createQueryRemote(String url)throws com.draledex.cms.RepositoryException {
		QueryRemote theRemote = null;
		try {
			theRemote = fetchQueryRemoteHome(url).create();
		} catch (NamingException ne) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to lookup with JNDI",ne);
		} catch (CreateException ce) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ce);
		} catch (RemoteException re) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",re);
		} catch (EJBException ee) {
			throw new RepositoryException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ee);
		}
		return(theRemote);

	}
	
	static public SessionRemote createSessionRemote(String url)throws com.draledex.cms.RepositoryException {
		SessionRemote theRemote = null;
		try {
			theRemote = fetchSessionRemoteHome(url).create();
		} catch (NamingException ne) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to lookup with JNDI",ne);
		} catch (CreateException ce) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ce);
		} catch (RemoteException re) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",re);
		} catch (EJBException ee) {
			throw new RepositoryException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ee);
		}
		return(theRemote);
        
	}
	
	static public NodeRemote createNodeRemote(String url)throws com.draledex.cms.RepositoryException {
		NodeRemote theRemote = null;
		try {
			theRemote = fetchNodeRemoteHome(url).create();
		} catch (NamingException ne) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to lookup with JNDI",ne);
		} catch (CreateException ce) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ce);
		} catch (RemoteException re) {
			throw new EJBException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",re);
		} catch (EJBException ee) {
			throw new RepositoryException("RemoteFactory.createRemoteStorageSpaceImpl() : fails to create new EJB interface object",ee);
		}
		return(theRemote);
        
	}

	/**
	 * Looked up as prefix + "FileStorageSelectorRemote"; errors map as in createPropertyRemote.
	 */
	static public FileStorageSelectorRemote createFileStorageSelectorRemote(String url)throws com.draledex.cms.RepositoryException {
		FileStorageSelectorRemote theRemote = null;
		try {
			theRemote = fetchFileStorageSelectorRemoteHome(url).create();
		} catch (NamingException ne) {
			throw new EJBException("RemoteFactory.createFileStorageSelectorRemote() : fails to lookup with JNDI",ne);
		} catch (CreateException ce) {
			throw new EJBException("RemoteFactory.createFileStorageSelectorRemote() : fails to create new EJB interface object",ce);
		} catch (RemoteException re) {
			throw new EJBException("RemoteFactory.createFileStorageSelectorRemote() : fails to create new EJB interface object",re);
		} catch (EJBException ee) {
			throw new RepositoryException("RemoteFactory.createFileStorageSelectorRemote() : fails to create new EJB interface object",ee);
		}
		return(theRemote);
        
	}
}
