/*
 * Passes each NodeLocal call through to a NodeBean instance that the container supplies, wrapping
 * every call in the same fixed sequence. A method first takes an EJSDeployedSupport from the
 * container. It builds an argument array only when the container reports that JACC needs the
 * arguments, then calls preInvoke with a method number to obtain the bean and delegates to the
 * bean's method of the same name. Any Throwable is recorded on the support object. A finally block
 * calls postInvoke with the same number and then hands the support object back through
 * putEJSDeployedSupport. The 38 methods use numbers 0 to 37 in the order they appear here; this
 * class keeps no state of its own beyond the inherited container reference.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.EJBException;

/**
 * Local view of the stateless Node bean: every call is passed through the
 * container's preInvoke/postInvoke with the method's index in the interface.
 */
public class EJSLocalStatelessNode_6c4a1868 extends EJSLocalWrapper implements NodeLocal
{

	/**
	 * Asks the bean whether a record with this id exists, under method number 0. retVal starts as
	 * false, so a bean call that throws leaves false in place if control still reaches the return.
	 */
	@Override
	public boolean exists(String id) throws EJBException {
		NodeBean beanRef = null;
		// The support object is fetched before the try so that both finally blocks can reach it.
		// It is the one object that carries this call from preInvoke, through any recorded
		// exception, to postInvoke.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		boolean retVal = false;
try{
	Object param[] = null;
	// The array is built only on the container's request; otherwise preInvoke receives null. Its
	// slots follow the parameter order, here a single slot holding id, which may itself be null.
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = id;
	}
			// preInvoke yields the bean instance for this call. If the cast to NodeBean failed,
			// the resulting ClassCastException would land in the Throwable handler like any other
			// failure.
			beanRef = (NodeBean) container.preInvoke(this, 0, s, param);

			retVal = beanRef.exists(id);

	} catch (EJBException e) {
		// Each handler only records the exception on the support object and does not rethrow here.
		// That object is then passed to postInvoke in the finally block.
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		// Because Throwable is caught and the finally block follows, postInvoke runs whatever the
		// bean throws, whether an Error, a runtime exception or a checked one.
		s.setUncheckedLocalException(e);
	}
	finally { 
		// postInvoke takes the same number as preInvoke, so the two calls refer to one method. A
		// RemoteException from postInvoke is recorded on the same support object.
		try {
			container.postInvoke(this, 0, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			// The inner finally returns the support object even when postInvoke throws, so each
			// call gives back exactly the one object it took.
			container.putEJSDeployedSupport(s);
		}
	}
	// The return is reached only if nothing propagates out of the handlers or postInvoke. It then
	// holds the bean's answer, or false if the bean never returned.
	return retVal;
	}





	
	/**
	 * Looks up a NodeOR by key under method number 1. retVal starts as null, so a null return can
	 * mean either that the bean found nothing or that the bean call failed without anything
	 * propagating.
	 */
	@Override 
	
	public NodeOR findByPrimaryKey(String id) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = id;
	}
			beanRef = (NodeBean) container.preInvoke(this, 1, s, param);

			retVal = beanRef.findByPrimaryKey(id);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 1, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * Three-argument lookup under method number 2. The JACC array lists suid, tuid and puid in the
	 * order the method declares them.
	 */
	@Override 
	
	public NodeOR findFistNode(String suid, String tuid, String puid) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[3];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
	}
			beanRef = (NodeBean) container.preInvoke(this, 2, s, param);

			retVal = beanRef.findFistNode(suid, tuid, puid);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 2, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * Same as the three-argument findFistNode plus namePattern, under its own number 3, so the
	 * container can tell the two overloads apart.
	 */
	@Override 
	
	public NodeOR findFistNode(String suid, String tuid, String puid, String [] namePattern) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[4];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		// The whole namePattern array goes into one slot, not its elements, so the argument array
		// always has length 4. A null pattern simply leaves that slot null.
		param[3] = namePattern;
	}
			beanRef = (NodeBean) container.preInvoke(this, 3, s, param);

			retVal = beanRef.findFistNode(suid, tuid, puid, namePattern);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 3, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * Lookup by suid, tuid and puid under method number 4. It has the same argument shape as
	 * findFistNode but a separate number and bean method.
	 */
	@Override 
	
	public NodeOR findLastNode(String suid, String tuid, String puid) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[3];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
	}
			beanRef = (NodeBean) container.preInvoke(this, 4, s, param);

			retVal = beanRef.findLastNode(suid, tuid, puid);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 4, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * Finds the node after the one named by id within suid, tuid and puid, under number 5. The id
	 * is placed last both in the array and in the bean call.
	 */
	@Override 
	
	public NodeOR findNextNode(String suid, String tuid, String puid, String id) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[4];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = id;
	}
			beanRef = (NodeBean) container.preInvoke(this, 5, s, param);

			retVal = beanRef.findNextNode(suid, tuid, puid, id);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 5, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * Overload of findNextNode that adds namePattern, under number 6. The array has five slots,
	 * with namePattern stored as a single element in slot 4.
	 */
	@Override 
	
	public NodeOR findNextNode(String suid, String tuid, String puid, String id, String [] namePattern) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[5];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = id;
		param[4] = namePattern;
	}
			beanRef = (NodeBean) container.preInvoke(this, 6, s, param);

			retVal = beanRef.findNextNode(suid, tuid, puid, id, namePattern);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 6, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * The first of six findNode overloads, numbered 7 to 12. This one takes uuid as its third
	 * argument where the others take puid, and passes it to the bean unchanged.
	 */
	@Override 
	
	public NodeOR findNode(String suid, String tuid, String uuid) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[3];
		param[0] = suid;
		param[1] = tuid;
		param[2] = uuid;
	}
			beanRef = (NodeBean) container.preInvoke(this, 7, s, param);

			retVal = beanRef.findNode(suid, tuid, uuid);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 7, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * findNode by parent and name, under number 8. Its parameter types match the four-argument
	 * findNextNode, so only the method name and number separate them.
	 */
	@Override 
	
	public NodeOR findNode(String suid, String tuid, String puid, String name) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[4];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = name;
	}
			beanRef = (NodeBean) container.preInvoke(this, 8, s, param);

			retVal = beanRef.findNode(suid, tuid, puid, name);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 8, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * findNode adding url before name, under number 9. The array order, url then name, mirrors the
	 * bean call; swapping them in one place would hand mismatched values to the JACC check.
	 */
	@Override 
	
	public NodeOR findNode(String suid, String tuid, String puid, String url, String name) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[5];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = url;
		param[4] = name;
	}
			beanRef = (NodeBean) container.preInvoke(this, 9, s, param);

			retVal = beanRef.findNode(suid, tuid, puid, url, name);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 9, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * The most specific findNode, under number 10. It takes url, name and a long index and passes
	 * index to the bean as a primitive.
	 */
	@Override 
	
	public NodeOR findNode(String suid, String tuid, String puid, String url, String name, long index) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[6];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = url;
		param[4] = name;
		// A long cannot sit in an Object array, so index is boxed as a Long for the JACC check.
		// The bean call below still receives the primitive value.
		param[5] = new Long(index);
	}
			beanRef = (NodeBean) container.preInvoke(this, 10, s, param);

			retVal = beanRef.findNode(suid, tuid, puid, url, name, index);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 10, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * findNode by name and index without url, under number 11. The array has five slots, with the
	 * boxed index last.
	 */
	@Override 
	
	public NodeOR findNode(String suid, String tuid, String puid, String name, long index) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[5];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = name;
		// Boxed for the same reason as in the six-argument overload; the bean call uses the
		// primitive index.
		param[4] = new Long(index);
	}
			beanRef = (NodeBean) container.preInvoke(this, 11, s, param);

			retVal = beanRef.findNode(suid, tuid, puid, name, index);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 11, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * findNode by position alone, under number 12. Java picks this overload over the name version
	 * by the static type of the fourth argument: a long selects this one and a String selects
	 * number 8.
	 */
	@Override 
	
	public NodeOR findNode(String suid, String tuid, String puid, long index) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[4];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		// The only argument that needs boxing here is index, which sits in slot 3.
		param[3] = new Long(index);
	}
			beanRef = (NodeBean) container.preInvoke(this, 12, s, param);

			retVal = beanRef.findNode(suid, tuid, puid, index);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 12, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * Mirror of the four-argument findNextNode under number 13, with id last. retVal stays null
	 * unless the bean returns a node.
	 */
	@Override 
	
	public NodeOR findPrevNode(String suid, String tuid, String puid, String id) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		NodeOR retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[4];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = id;
	}
			beanRef = (NodeBean) container.preInvoke(this, 13, s, param);

			retVal = beanRef.findPrevNode(suid, tuid, puid, id);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 13, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * The first of five findNodes overloads, numbered 14 to 18. It returns the bean's raw
	 * ArrayList as given, or null if the bean call does not complete.
	 */
	@Override 
	
	public ArrayList findNodes(String suid) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		ArrayList  retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = suid;
	}
			beanRef = (NodeBean) container.preInvoke(this, 14, s, param);

			retVal = beanRef.findNodes(suid);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 14, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * findNodes by suid and uuid, under number 15. The array holds just these two strings.
	 */
	@Override 
	
	public ArrayList findNodes(String suid, String uuid) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		ArrayList  retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[2];
		param[0] = suid;
		param[1] = uuid;
	}
			beanRef = (NodeBean) container.preInvoke(this, 15, s, param);

			retVal = beanRef.findNodes(suid, uuid);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 15, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * findNodes by suid, tuid and puid, under number 16. It has the same argument shape as
	 * findLastNode and count with three strings, and only the number and bean method differ.
	 */
	@Override 
	
	public ArrayList findNodes(String suid, String tuid, String puid) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		ArrayList  retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[3];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
	}
			beanRef = (NodeBean) container.preInvoke(this, 16, s, param);

			retVal = beanRef.findNodes(suid, tuid, puid);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 16, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * Adds name to the previous overload, under number 17. The array length grows to 4 with name
	 * in the last slot.
	 */
	@Override 
	
	public ArrayList findNodes(String suid, String tuid, String puid, String name) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		ArrayList  retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[4];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = name;
	}
			beanRef = (NodeBean) container.preInvoke(this, 17, s, param);

			retVal = beanRef.findNodes(suid, tuid, puid, name);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 17, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * Adds url before name, under number 18. The slot order suid, tuid, puid, url, name matches
	 * the bean call.
	 */
	@Override 
	
	public ArrayList findNodes(String suid, String tuid, String puid, String url, String name) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		ArrayList  retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[5];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = url;
		param[4] = name;
	}
			beanRef = (NodeBean) container.preInvoke(this, 18, s, param);

			retVal = beanRef.findNodes(suid, tuid, puid, url, name);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 18, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * Returns the bean's list for suid, tuid and uuid under number 19. As with findNodes, the list
	 * is passed through without being copied or checked.
	 */
	@Override 
	
	public ArrayList findTreeItems(String suid, String tuid, String uuid) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		ArrayList  retVal = null;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[3];
		param[0] = suid;
		param[1] = tuid;
		param[2] = uuid;
	}
			beanRef = (NodeBean) container.preInvoke(this, 19, s, param);

			retVal = beanRef.findTreeItems(suid, tuid, uuid);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 19, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * The first of three count overloads, numbered 20 to 22, each returning the bean's long.
	 */
	@Override 
	
	public long count(String suid, String tuid, String puid) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		// A primitive cannot be null, so if the bean call throws and control still reaches the
		// return, the result is 0, the same value as a real count of zero.
		long  retVal =0 ;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[3];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
	}
			beanRef = (NodeBean) container.preInvoke(this, 20, s, param);

			retVal = beanRef.count(suid, tuid, puid);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 20, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * count narrowed by name, under number 21. The four strings go into the array in declared
	 * order.
	 */
	@Override 
	
	public long count(String suid, String tuid, String puid, String name) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		long  retVal =0 ;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[4];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = name;
	}
			beanRef = (NodeBean) container.preInvoke(this, 21, s, param);

			retVal = beanRef.count(suid, tuid, puid, name);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 21, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * count narrowed by url and name, under number 22. The array has five slots, in the same order
	 * as the bean call.
	 */
	@Override 
	
	public long count(String suid, String tuid, String puid, String url, String name) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		long  retVal =0 ;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[5];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = url;
		param[4] = name;
	}
			beanRef = (NodeBean) container.preInvoke(this, 22, s, param);

			retVal = beanRef.count(suid, tuid, puid, url, name);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 22, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}





	
	/**
	 * Asks the bean for the long position of id under suid, tuid and puid, under number 23. retVal
	 * starts at 0 as in count, so a failed call and a result of 0 return the same value.
	 */
	@Override 
	
	public long index(String suid, String tuid, String puid, String id) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		long  retVal =0 ;
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[4];
		param[0] = suid;
		param[1] = tuid;
		param[2] = puid;
		param[3] = id;
	}
			beanRef = (NodeBean) container.preInvoke(this, 23, s, param);

			retVal = beanRef.index(suid, tuid, puid, id);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 23, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	return retVal;
	}






	
	/**
	 * Saves a new NodeOR through the bean under number 24. As a void method it has no retVal;
	 * after the finally blocks it simply returns unless something propagates from the handlers or
	 * postInvoke.
	 */
	@Override 
	
	public void create(NodeOR obj) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = obj;
	}
			beanRef = (NodeBean) container.preInvoke(this, 24, s, param);

			// The bean receives the same obj reference that the array holds in slot 0.
			beanRef.create(obj);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 24, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Batch form of create under number 25. Java chooses between this and the NodeOR overload by
	 * the argument's static type, and the raw Collection goes to the bean as one argument.
	 */
	@Override 
	
	public void create(Collection col) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = col;
	}
			beanRef = (NodeBean) container.preInvoke(this, 25, s, param);

			beanRef.create(col);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 25, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Removes the given NodeOR through the bean under number 26.
	 */
	@Override 
	
	public void delete(NodeOR obj) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = obj;
	}
			beanRef = (NodeBean) container.preInvoke(this, 26, s, param);

			beanRef.delete(obj);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 26, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Removes by id string under number 27. It is a separate overload with its own number, so the
	 * container treats it apart from delete(NodeOR).
	 */
	@Override 
	
	public void delete(String id) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = id;
	}
			beanRef = (NodeBean) container.preInvoke(this, 27, s, param);

			beanRef.delete(id);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 27, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Batch delete under number 28. The collection goes into the array as a single element, so the
	 * array length is 1 however many items the collection holds.
	 */
	@Override 
	
	public void delete(Collection col) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = col;
	}
			beanRef = (NodeBean) container.preInvoke(this, 28, s, param);

			beanRef.delete(col);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 28, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Deletes by suid and an int state under number 29.
	 */
	@Override 
	
	public void deleteBySession(String suid, int sstate) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[2];
		param[0] = suid;
		// sstate is boxed as an Integer for the array. For example, sstate 2 becomes Integer 2 in
		// slot 1, while the bean call below gets the primitive 2.
		param[1] = new Integer(sstate);
	}
			beanRef = (NodeBean) container.preInvoke(this, 29, s, param);

			beanRef.deleteBySession(suid, sstate);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 29, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Counterpart of deleteBySession keyed by tuid and tstate, under number 30. tstate is boxed
	 * the same way in slot 1.
	 */
	@Override 
	
	public void deleteByTransaction(String tuid, int tstate) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[2];
		param[0] = tuid;
		param[1] = new Integer(tstate);
	}
			beanRef = (NodeBean) container.preInvoke(this, 30, s, param);

			beanRef.deleteByTransaction(tuid, tstate);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 30, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Hands one NodeOR to the bean's store under number 31. It follows the same single-slot
	 * pattern as create and delete.
	 */
	@Override 
	
	public void store(NodeOR obj) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = obj;
	}
			beanRef = (NodeBean) container.preInvoke(this, 31, s, param);

			beanRef.store(obj);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 31, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Batch store under number 32. The collection goes to the bean as one argument.
	 */
	@Override 
	
	public void store(Collection col) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = col;
	}
			beanRef = (NodeBean) container.preInvoke(this, 32, s, param);

			beanRef.store(col);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 32, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Single-object update under number 33. The obj reference goes to the array and to the bean
	 * unchanged.
	 */
	@Override 
	
	public void update(NodeOR obj) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = obj;
	}
			beanRef = (NodeBean) container.preInvoke(this, 33, s, param);

			beanRef.update(obj);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 33, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Batch update under number 34, the Collection counterpart of the method above.
	 */
	@Override 
	
	public void update(Collection col) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[1];
		param[0] = col;
	}
			beanRef = (NodeBean) container.preInvoke(this, 34, s, param);

			beanRef.update(col);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 34, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Takes three string and int pairs under number 35: the old suid and sstate, the new suid and
	 * state, and tuid with tstate.
	 */
	@Override 
	
	public void updateBySession(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		// Six slots alternate string and boxed int in declared order, so slot 5 holds tstate. A
		// mistake in this order would hand the JACC check values that do not match their parameter
		// positions.
		param = new Object[6];
		param[0] = suid;
		param[1] = new Integer(sstate);
		param[2] = newsuid;
		param[3] = new Integer(newsstate);
		param[4] = tuid;
		param[5] = new Integer(tstate);
	}
			beanRef = (NodeBean) container.preInvoke(this, 35, s, param);

			beanRef.updateBySession(suid, sstate, newsuid, newsstate, tuid, tstate);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 35, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Same six arguments and the same packing as updateBySession, but under number 36 and calling
	 * the bean's updateBySession4Flag. Keeping the numbers distinct is what lets the container
	 * tell the two apart.
	 */
	@Override 
	
	public void updateBySession4Flag(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[6];
		param[0] = suid;
		param[1] = new Integer(sstate);
		param[2] = newsuid;
		param[3] = new Integer(newsstate);
		param[4] = tuid;
		param[5] = new Integer(tstate);
	}
			beanRef = (NodeBean) container.preInvoke(this, 36, s, param);

			beanRef.updateBySession4Flag(suid, sstate, newsuid, newsstate, tuid, tstate);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			container.postInvoke(this, 36, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}




	
	/**
	 * Moves records from tuid and tstate to newtuid and newtstate under number 37, the highest
	 * number in the class. Both ints are boxed into slots 1 and 3.
	 */
	@Override 
	
	public void updateByTransaction(String tuid, int tstate, String newtuid, int newtstate) throws EJBException {
		NodeBean beanRef = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
try{
	Object param[] = null;
	if (container.doesJaccNeedsEJBArguments(this)) {
		param = new Object[4];
		param[0] = tuid;
		param[1] = new Integer(tstate);
		param[2] = newtuid;
		param[3] = new Integer(newtstate);
	}
			beanRef = (NodeBean) container.preInvoke(this, 37, s, param);

			beanRef.updateByTransaction(tuid, tstate, newtuid, newtstate);

	} catch (EJBException e) {
		s.setUncheckedLocalException(e);
	} catch (RemoteException e) {
		s.setUncheckedLocalException(e);
	} catch (Throwable e) {
		s.setUncheckedLocalException(e);
	}
	finally { 
		try {
			// As in every method above, the number passed to postInvoke equals the one passed to
			// preInvoke. If a method is added or renumbered, both calls must change together.
			container.postInvoke(this, 37, s);
		} catch (RemoteException e) { 
			s.setUncheckedLocalException(e); 
		} finally {
			container.putEJSDeployedSupport(s);
		}
	}
	}
}
