package com.ibm.ejs.container;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stands in for the WebSphere EJB container. One instance serves one deployed stateless session bean: it makes bean
 * instances (setSessionContext, then ejbCreate) and pools them, gives home wrappers the home bean, and throws from
 * postInvoke what a wrapper recorded as unchecked (RemoteException for remote wrappers, EJBException for local ones),
 * so that no failure becomes an empty result. Where no generated wrapper or remote home exists, a proxy of this
 * container stands in for it and runs the same preInvoke / call / postInvoke. There is no JTA: setRollbackOnly has no
 * effect and every statement of the beans commits on its own.
 */
public class EJSContainer implements InvocationHandler {

	/** setRollbackOnly is the only member the beans call. */
	private static final SessionContext CONTEXT = (SessionContext) Proxy.newProxyInstance(EJSContainer.class.getClassLoader(),
			new Class[] { SessionContext.class }, (p, m, a) -> {
				if (m.getName().equals("setRollbackOnly"))
					return null;
				// Every other SessionContext member throws here, unlike a real EJB container,
				// which answers getCallerPrincipal and isCallerInRole during a business method.
				throw new IllegalStateException(m.getName() + " is not supported by this container");
			});

	private final Class<?> beanClass;

	private final Queue<Object> pool = new ConcurrentLinkedQueue<Object>();

	private EJSHome homeBean;

	/** the home wrapper (local bean) or the exported home proxy (remote bean) */
	Object home;

	/** the one object wrapper: the generated class, or a proxy */
	Object wrapper;

	private EJSContainer(Class<?> beanClass) {
		this.beanClass = beanClass;
	}

	/** Deploys the local bean pkg.<name>Bean with the generated classes of the given hash; returns its container. */
	static EJSContainer deployLocal(String pkg, String name, String hash) throws Exception {
		EJSContainer c = new EJSContainer(Class.forName(pkg + "." + name + "Bean"));
		c.homeBean = (EJSHome) Class.forName(pkg + ".EJSStateless" + name + "HomeBean_" + hash).getDeclaredConstructor().newInstance();
		c.homeBean.container = c;
		c.wrapper = c.wrap(pkg + ".EJSLocalStateless" + name + "_" + hash, Class.forName(pkg + "." + name + "Local"));
		c.home = c.wrap(pkg + ".EJSLocalStateless" + name + "Home_" + hash, null);
		return c;
	}

	/** Deploys the remote bean com.draledex.cms.<name>RemoteImpl; exports its wrapper and home (a proxy for <name>RemoteHome). */
	static EJSContainer deployRemote(String name, String hash, RMIServerSocketFactory ssf) throws Exception {
		String p = "com.draledex.cms." + name + "Remote";
		EJSContainer c = new EJSContainer(Class.forName(p + "Impl"));
		c.wrapper = c.wrap("com.draledex.cms.EJSRemoteStateless" + name + "Remote_" + hash, Class.forName(p));
		c.home = Proxy.newProxyInstance(c.beanClass.getClassLoader(), new Class[] { Class.forName(p + "Home") }, c);
		UnicastRemoteObject.exportObject((Remote) c.wrapper, 0, null, ssf);
		UnicastRemoteObject.exportObject((Remote) c.home, 0, null, ssf);
		return c;
	}

	/** Deploys a remote bean that has no home: exports its generated object wrapper alone. */
	static EJSContainer deployWrapper(String beanClass, String wrapperClass, RMIServerSocketFactory ssf) throws Exception {
		EJSContainer c = new EJSContainer(Class.forName(beanClass));
		c.wrapper = c.wrap(wrapperClass, null);
		UnicastRemoteObject.exportObject((Remote) c.wrapper, 0, null, ssf);
		return c;
	}

	void undeploy() throws NoSuchObjectException {
		if (home != null)
			UnicastRemoteObject.unexportObject((Remote) home, true);
		UnicastRemoteObject.unexportObject((Remote) wrapper, true);
	}

	/** The generated wrapper class if there is one, else (for an object wrapper) a proxy for the interface. */
	private Object wrap(String className, Class<?> iface) throws Exception {
		Class<?> cls;
		try {
			cls = Class.forName(className);
		} catch (ClassNotFoundException e) {
			if (iface == null)
				throw e;
			return Proxy.newProxyInstance(iface.getClassLoader(), new Class[] { iface }, this);
		}
		Object w = cls.getDeclaredConstructor().newInstance();
		if (w instanceof EJSWrapper)
			((EJSWrapper) w).container = this;
		else
			((EJSLocalWrapper) w).container = this;
		return w;
	}

	public EJSDeployedSupport getEJSDeployedSupport(Object wrapper) {
		return new EJSDeployedSupport();
	}

	public void putEJSDeployedSupport(EJSDeployedSupport s) {
	}

	public boolean doesJaccNeedsEJBArguments(Object wrapper) {
		return false;
	}

	/** Returns the home bean for the home wrapper, else a pooled or new bean instance. */
	public Object preInvoke(Object wrapper, int methodId, EJSDeployedSupport s, Object[] args) throws RemoteException {
		if (wrapper == home)
			return homeBean;
		Object bean = pool.poll();
		if (bean == null) {
			try {
				bean = beanClass.getDeclaredConstructor().newInstance();
				((SessionBean) bean).setSessionContext(CONTEXT);
				beanClass.getMethod("ejbCreate").invoke(bean);
			} catch (ReflectiveOperationException e) {
				throw new RemoteException("cannot create a " + beanClass.getName(), e instanceof InvocationTargetException ? e.getCause() : e);
			}
		}
		return s.bean = bean;
	}

	/** Pools the bean again, or discards it and throws the unchecked exception the wrapper recorded. */
	public void postInvoke(Object wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
		Throwable t = s.unchecked;
		if (t == null) {
			if (s.bean != null)
				pool.add(s.bean);
			return;
		}
		if (!s.local)
			throw t instanceof RemoteException ? (RemoteException) t : new RemoteException("bean method raised unchecked exception", t);
		throw t instanceof EJBException ? (EJBException) t : new EJBException(t instanceof Exception ? (Exception) t : new Exception(t));
	}

	/** The missing generated classes: a remote home's create gives the wrapper; an object wrapper calls the bean. */
	public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
		if (m.getDeclaringClass() == Object.class)
			return m.getName().equals("equals") ? proxy == a[0] : m.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy)
					: beanClass.getName() + " wrapper";
		if (proxy instanceof EJBHome) {
			if (m.getName().equals("create"))
				return wrapper;
			throw m.getName().equals("remove") ? new RemoveException("a stateless session bean has no primary key")
					: new RemoteException(m.getName() + " is not supported");
		}
		EJSDeployedSupport s = getEJSDeployedSupport(proxy);
		try {
			return beanClass.getMethod(m.getName(), m.getParameterTypes()).invoke(preInvoke(proxy, -1, s, a), a);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof Exception && !(t instanceof RuntimeException || t instanceof RemoteException)) {
				s.setCheckedException((Exception) t);
				throw t;
			}
			s.unchecked = t;
		} catch (Throwable t) {
			s.unchecked = t;
		} finally {
			s.local = proxy instanceof EJBLocalObject;
			try {
				postInvoke(proxy, -1, s);
			} finally {
				putEJSDeployedSupport(s);
			}
		}
		return null;
	}
}
