/*
 * Holds the connection settings that the other test drivers read as static fields, and also
 * bulk-loads book nodes. main calls testAdd, which calls addBook for 1000 books. Each book is
 * added in its own user transaction under the kyobo:container node. The class can also print the
 * node tree depth first as nested tags.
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
import com.draledex.cms.driver.UserTransaction;
import com.draledex.cms.driver.ValueImpl;
import com.draledex.cms.info.ItemInfo;

public class Test {
	
	public static String serverType = RepositoryFactory.SERVER_TYPE_WEBLOGIC;
	/**
	 * Setting kyobo.url as a system property points every driver that reads Test.url at another
	 * server.
	 */
	public static String url = System.getProperty("kyobo.url", "192.168.1.128");
	public static String userId = "edv";
	public static String pass = "PASSWORD";
	public static String workspaceName = "edv:kyobo";

	public static void main(String[] args) {
		Test test = new Test();
		test.testAdd();
		
	}
	
	public void testAdd() {
		addBook("C:\\temp\\pdf.hwp", "C:\\temp\\idx.hwp", 1000);
	}
	
	
	/**
	 * 도서 등록
	 */
	public void add()  {
		//도서 등록
		addBook("C:\\temp\\pdf.hwp", "C:\\temp\\idx.hwp", 1000);
	}
	
	/**
	 * 도서 전체 조회
	 * 1. node tree 조회 
	 */
	public void show() throws RepositoryException {
		RepositoryFactory factory = new RepositoryFactory(RepositoryFactory.SERVER_TYPE_WEBLOGIC, url);
		Session session = factory.login(userId, pass, workspaceName);
		
		Node rootNode = session.getRootNode();
		showNode(0, rootNode);
	}
	
	/**
	 * Prints an opening tag with the node's name and UUID, then each property one level deeper
	 * with its value and item id. It then recurses into the children one level deeper and closes
	 * the tag.
	 */
	private void showNode(int dept, Node node) throws ItemNotFoundException, RepositoryException  {
		if(node == null) return;
		
		System.out.println(tab(dept) +"<" + node.getName() + " id = " + node.getUUID() + ">");
		
		PropertyIterator pi = node.getProperties();
		while(pi.hasNext()) {
			Property property = pi.nextProperty();
			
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
	
	private String tab(int dept) {
		StringBuffer sb = new StringBuffer();
		for(int i=0; i< dept; i++) {
			sb.append("\t");
		}
		return sb.toString();
	}
	
	
	/**
	 * Book i gets id String.valueOf(i) and name "book_"+i, so count 1000 gives ids 0 to 999 and
	 * names book_0 to book_999. Every book shares the same two file paths.
	 */
	public void addBook(String pdfPath, String idxPath, int count) {
		for(int i=0;i<count;i++) {
			addBookInTX(String.valueOf(i), "book_"+i, pdfPath, idxPath);
		}
	}
	
	/**
	 * In this variant without a transaction, the changes are persisted only by session.save. Any
	 * exception is printed and swallowed, so the caller never learns of a failure.
	 */
	public void addBookInNTX(String bookId, String bookName, String pdfPath, String idxPath) {
		try {
			RepositoryFactory factory = new RepositoryFactory(RepositoryFactory.SERVER_TYPE_WEBLOGIC, url);
			Session session = factory.login(userId, pass, workspaceName);
			Node rootNode = session.getRootNode();
			Node container = rootNode.getNode("kyobo:container");
			
			// Each book is a child named kyobo:book of type nt:book. Every book gets that same
			// name and differs only by its kyobo:id and kyobo:name properties.
			Node newBook = container.addNode("kyobo:book", "nt:book");
			newBook.setProperty("kyobo:id", bookId);
			newBook.setProperty("kyobo:name", bookName);
			
			newBook.setFile("kyobo:pdf", pdfPath);
			newBook.setFile("kyobo:idx", idxPath);
			
			session.save();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void addBookInTX(String bookId, String bookName, String pdfPath, String idxPath) {
		
		UserTransaction transction = null;
		try {
			RepositoryFactory factory = new RepositoryFactory(RepositoryFactory.SERVER_TYPE_WEBLOGIC, url);
			// The transaction begins before login and save, and commit runs only after save
			// returns without throwing.
			transction = factory.getUserTransaction();
			transction.begin();

			Session session = factory.login(userId, pass, workspaceName);
			Node rootNode = session.getRootNode();
			Node container = rootNode.getNode("kyobo:container");
			
			Node newBook = container.addNode("kyobo:book", "nt:book");
			newBook.setProperty("kyobo:id", bookId);
			newBook.setProperty("kyobo:name", bookName);
			
			newBook.setFile("kyobo:pdf", pdfPath);
			newBook.setFile("kyobo:idx", idxPath);
			
			session.save();
			transction.commit();
		} catch(Exception ex) {
			ex.printStackTrace();
			// transction stays null if the factory or getUserTransaction fails, so rollback runs
			// only once a transaction object exists.
			if(transction != null) {
				transction.rollback();
			}
		}
	}

	public void removeBookById(String id) {
		
	}
	
	public void replaceBookFileById(String id, String filePath) {
		
	}
	
	public void downBookById(String id) {
		
	}
	
	public void printBookById(String id) 
	{
		
	}

}
