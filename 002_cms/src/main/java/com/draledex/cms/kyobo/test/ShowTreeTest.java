/*
 * Walks the whole repository tree count times and prints it as nested tags. Each pass opens a new
 * factory and session and prints every node with its name and UUID. It prints every property with
 * its value and item id, then the node's children depth first. The connection settings here are
 * instance fields holding the same values as Test's static fields.
 */
package com.draledex.cms.kyobo.test;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.driver.PropertyImpl;
import com.draledex.cms.driver.RepositoryFactory;
import com.draledex.cms.driver.ValueImpl;
import com.draledex.cms.info.ItemInfo;

public class ShowTreeTest {

	private String serverType = RepositoryFactory.SERVER_TYPE_WEBLOGIC;
	/**
	 * The kyobo.url system property overrides the server address; without it the built-in default
	 * is used.
	 */
	private String url = System.getProperty("kyobo.url", "192.168.1.128");
	private String userId = "edv";
	private String pass = "PASSWORD";
	private String workspaceName = "edv:kyobo";
	private static int count = 1000; 
	
	public static void main(String[] args) throws RepositoryException {
		ShowTreeTest test = new ShowTreeTest();
		for(int i=1;i<=count;i++) {
			System.out.println("COUNT :  " + i + " ,  TEST NodeIterator node.getNodes node.nextNode, property.getValue");
			test.show();
		}
	}
	
	public void show() throws RepositoryException {
		RepositoryFactory factory = new RepositoryFactory(RepositoryFactory.SERVER_TYPE_WEBLOGIC, url);
		Session session = factory.login(userId, pass, workspaceName);
		
		Node rootNode = session.getRootNode();
		showNode(0, rootNode);
	}
	
	/**
	 * Prints in pre-order: the opening tag, the properties at dept+1, the children recursively at
	 * dept+1, then the closing tag. A null node prints nothing.
	 */
	private void showNode(int dept, Node node) throws ItemNotFoundException, RepositoryException  {
		if(node == null) return;
		
		System.out.println(tab(dept) +"<" + node.getName() + " id = " + node.getUUID() + ">");
		
		PropertyIterator pi = node.getProperties();
		while(pi.hasNext()) {
			Property property = pi.nextProperty();
			
			// Both casts require the driver to return its own PropertyImpl and ValueImpl; any
			// other implementation throws ClassCastException.
			PropertyImpl impl = (PropertyImpl)property;
			ItemInfo propertyInfo = impl.getItemInfo();
			ValueImpl value = (ValueImpl) property.getValue();
			
			System.out.println(tab(dept+1) +"[@" + property.getName() + " value='" + value.getValue() + "' id='" + propertyInfo.getId() +"']");
		}
		
		NodeIterator ni = node.getNodes();
		while(ni.hasNext()) {
			Node chidNode = ni.nextNode();
			showNode(dept + 1, chidNode);
		}
		
		System.out.println(tab(dept) + "</" + node.getName() + ">");
	}
	
	/**
	 * Returns dept tab characters, so dept 0 gives an empty prefix and dept 2 gives two tabs.
	 */
	private String tab(int dept) {
		StringBuffer sb = new StringBuffer();
		for(int i=0; i< dept; i++) {
			sb.append("\t");
		}
		return sb.toString();
	}

}
