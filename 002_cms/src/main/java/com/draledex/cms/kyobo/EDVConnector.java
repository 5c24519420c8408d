/*
 * Stores, reads, lists and deletes book nodes under kyobo:container in a content repository
 * reached through the driver's RepositoryFactory; each book carries a kyobo:id and optionally
 * binary kyobo:pdf or kyobo:idx streams. The only shared state is the server address, user,
 * password and workspace captured by the constructor. Every public method builds a fresh factory,
 * logs in and works on its own session, so calls need no particular order. Lookups by id run an
 * XPath query with the id escaped by escapeXPathLiteral, or an SQL-style query escaped by
 * escapeSqlLiteral. Writing methods wrap their changes in a UserTransaction, save the session,
 * commit, and on any exception roll back and rethrow.
 */
package com.draledex.cms.kyobo;

import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.Property;
import com.draledex.cms.Session;
import com.draledex.cms.Workspace;
import com.draledex.cms.driver.RepositoryFactory;
import com.draledex.cms.driver.UserTransaction;
import com.draledex.cms.query.Query;
import com.draledex.cms.query.QueryManager;
import com.draledex.cms.query.QueryResult;
import com.draledex.cms.query.Row;
import com.draledex.cms.query.RowIterator;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class EDVConnector {
	/**
	 * Type codes accepted by the int-based methods: 1 selects the kyobo:pdf property and 2 selects
	 * kyobo:idx.
	 */
	public static final int KYOBOCC_PDF = 1;
	public static final int KYOBOCC_IDX = 2;
	/**
	 * Connection settings passed to every login; they are assigned only by the constructor and
	 * never changed afterward.
	 */
	private String m_edv_server_ip = null;
	private String m_edv_user_id = null;
	private String m_edv_user_pwd = null;
	private String m_edv_workspace = null;
	
	public EDVConnector(final String edvServerIP
			, final String edvUserID
			, final String edvUserPwd
			, final String edvWorkspace) {
		m_edv_server_ip = edvServerIP;
		m_edv_user_id = edvUserID;
		m_edv_user_pwd = edvUserPwd;
		m_edv_workspace = edvWorkspace;
	}
	
	/**
	 * Writes one stream of the first book whose kyobo:id equals sDocID into os. KYOBOCC_PDF reads
	 * kyobo:pdf and KYOBOCC_IDX reads kyobo:idx. When no book matches, nothing is written and the
	 * method returns normally.
	 */
	public void getStream(final String sDocID, final OutputStream os, final int docType) throws Exception {
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
		Workspace workspace = ss.getWorkspace();
		QueryManager queryManager = workspace.getQueryManager();
		// For the id O'Neil this builds //kyobo:container/kyobo:book[@kyobo:id='O''Neil']; the id
		// sits inside a single-quoted literal, so it is escaped first.
		Query query = queryManager.createQuery(new StringBuilder()
			.append("//kyobo:container/kyobo:book[@kyobo:id='")
			.append(escapeXPathLiteral(sDocID))
			.append("']")
			.toString(), "xpath");
		QueryResult result = query.execute();			
		NodeIterator ni = result.getNodes();
		
		// Only the first match is used; any further books with the same id are ignored.
		if(ni.hasNext()) {
			Node node = ni.nextNode();
			Property property = null;
			if (docType == KYOBOCC_PDF) {
				property = node.getProperty("kyobo:pdf");
			} else if (docType == KYOBOCC_IDX){
				property = node.getProperty("kyobo:idx");
			}

			property.getStream(os);
		}
	}
	
	/**
	 * Replaces a named stream on the first book with the id. strType PDF or IDX, in any letter
	 * case, maps to kyobo:pdf or kyobo:idx. The existing value is removed and then the file at
	 * strFilePath is stored under that name.
	 */
	private void addProperty(final String strDocID, final String strFilePath, final String strType) throws Exception {
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		UserTransaction transaction = factory.getUserTransaction();
		
		try {
			String strPropName = null;
			if("PDF".equalsIgnoreCase(strType)) {
				strPropName = "kyobo:pdf";
			}
			else if("IDX".equalsIgnoreCase(strType)) {
				strPropName = "kyobo:idx";
			}
			
			Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
			Workspace workspace = ss.getWorkspace();
			QueryManager queryManager = workspace.getQueryManager();
			
			Query query = queryManager.createQuery(new StringBuilder()
				.append("//kyobo:container/kyobo:book[@kyobo:id='")
				.append(escapeXPathLiteral(strDocID))
				.append("']")
				.toString(), "xpath");
			QueryResult result = query.execute();			
		
			NodeIterator ni = result.getNodes();
			
			// The transaction is begun only when a book matches, so an id with no book returns
			// without saving anything.
			if(ni.hasNext()) {
				transaction.begin();
				
				Node node = ni.nextNode();
				
				// The old value is removed before the new one is set, and the loop keeps removing
				// until hasProperty reports none left under the name.
				while(node.hasProperty(strPropName)) {
					Property prop = node.getProperty(strPropName);
					prop.remove();
				}
				
				FileInputStream fis = new FileInputStream(strFilePath);
				node.setProperty(strPropName, fis);
				
				// The session is saved before the commit; a failure in either step reaches the
				// catch, which rolls back and rethrows the same exception.
				ss.save();
				transaction.commit();
			}
		}
		catch(Exception e) {
			transaction.rollback();
			throw e;
		}
	}
	
	/**
	 * Maps the public type code to the string form the private overload expects: 1 gives PDF and 2
	 * gives IDX. Any other code throws a RuntimeException before any connection is made.
	 */
	public void addProperty(final String strDocID, final String strFilePath, final int type) throws Exception {
		String strType = null;
		if(type == KYOBOCC_PDF) {
			strType = "PDF";
		}
		else if(type == KYOBOCC_IDX) {
			strType = "IDX";
		}
		else {
			throw new RuntimeException("올바르지 않은 EDV 프로퍼티");
		}
		
		addProperty( strDocID,  strFilePath,  strType);
	}
	
	/**
	 * Unlike addProperty, this clears the named stream on every book with the id and skips books
	 * that lack it. The transaction begins even when nothing matches, so save and commit still run
	 * with no changes.
	 */
	private void removeProperty(final String strDocID, final String strType) throws Exception {
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		UserTransaction transaction = factory.getUserTransaction();
		
		try {
			String strPropName = null;
			if("PDF".equalsIgnoreCase(strType)) {
				strPropName = "kyobo:pdf";
			}
			else if("IDX".equalsIgnoreCase(strType)) {
				strPropName = "kyobo:idx";
			}
			
			Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
			Workspace workspace = ss.getWorkspace();
			QueryManager queryManager = workspace.getQueryManager();
			
			Query query = queryManager.createQuery(new StringBuilder()
				.append("//kyobo:container/kyobo:book[@kyobo:id='")
				.append(escapeXPathLiteral(strDocID))
				.append("']")
				.toString(), "xpath");
			QueryResult result = query.execute();			
		
			NodeIterator ni = result.getNodes();
			transaction.begin();
			
			while(ni.hasNext()) {
				Node node = ni.nextNode();
				if(node.hasProperty(strPropName)) {
					Property idxP = node.getProperty(strPropName);
					idxP.remove();
				}
			}
			
			ss.save();
			transaction.commit();
		}
		catch(Exception e) {
			transaction.rollback();
			throw e;
		}
	}
	
	/**
	 * Uses the same code-to-type mapping as the int addProperty, so an unknown code fails before
	 * connecting.
	 */
	public void removeProperty(final String strDocID, final int type) throws Exception {
		String strType = null;
		if(type == KYOBOCC_PDF) {
			strType = "PDF";
		}
		else if(type == KYOBOCC_IDX) {
			strType = "IDX";
		}
		else {
			throw new RuntimeException("올바르지 않은 EDV 프로퍼티");
		}
		
		removeProperty(strDocID, strType);
	}
	
	/**
	 * Deletes each book with the id that has no kyobo:pdf stream; books still holding a PDF are
	 * kept. For example, with two matches where one has a PDF, only the other is removed.
	 */
	public void removeBook(final String strDocID) throws Exception {
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		UserTransaction transaction = factory.getUserTransaction();
		
		try {
			String strPropName = null;
			
			Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
			Workspace workspace = ss.getWorkspace();
			QueryManager queryManager = workspace.getQueryManager();
			
			Query query = queryManager.createQuery(new StringBuilder()
				.append("//kyobo:container/kyobo:book[@kyobo:id='")
				.append(escapeXPathLiteral(strDocID))
				.append("']")
				.toString(), "xpath");
			QueryResult result = query.execute();			
		
			NodeIterator ni = result.getNodes();
			transaction.begin();
			
			while(ni.hasNext()) {
				Node node = ni.nextNode();
				if(!node.hasProperty("kyobo:pdf")) {
					node.remove();
				}
			}
			
			ss.save();
			transaction.commit();
		}
		catch(Exception e) {
			transaction.rollback();
			throw e;
		}
	}
	
	/**
	 * Prints a dump to standard output for every book with the id and writes nothing to the
	 * repository. Each book gets a header line, then its kyobo:pdf stream path or the text null.
	 * If kyobo:idx is present, both its toString and its stream path are printed; if it is absent,
	 * no idx line appears. Two blank lines follow each book.
	 */
	public void show(final String strDocID) throws Exception {
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		try {
			Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
			Workspace workspace = ss.getWorkspace();
			QueryManager queryManager = workspace.getQueryManager();
			
			Query query = queryManager.createQuery(new StringBuilder()
				.append("//kyobo:container/kyobo:book[@kyobo:id='")
				.append(escapeXPathLiteral(strDocID))
				.append("']")
				.toString(), "xpath");
			QueryResult result = query.execute();			
		
			NodeIterator ni = result.getNodes();
			
			while(ni.hasNext()) {
				Node node = ni.nextNode();
				Property property = null;
				System.out.println("kyobo:book####################");
				if(node.hasProperty("kyobo:pdf")) {
					property = node.getProperty("kyobo:pdf");
					System.out.println(new StringBuilder()
							.append("kyobo:pdf - ")
							.append(property.getStreamPath())
							.toString());
				}
				else {
					System.out.println("kyobo:pdf - null");
				}
				if(node.hasProperty("kyobo:idx")) {
					property = node.getProperty("kyobo:idx");
					System.out.println(new StringBuilder()
							.append("kyobo:idx - ")
							.append(property.toString())
							.toString());
					
					System.out.println(new StringBuilder()
					.append("kyobo:idx - ")
					.append(property.getStreamPath())
					.toString());
				}
				
				System.out.println("");
				System.out.println("");
			}
		}
		catch(Exception e) {
			throw e;
		}
	}
	
	/**
	 * 도큐먼트 아이디로 EDV에 저장된 PDF 스트림을 얻는다.
	 * @param sDocID
	 * @return PDF스트림을 return함. 도큐먼트가 없으면 null.
	 * @throws Exception
	 */
	private InputStream getStream(final String sDocID) throws Exception {
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
		Workspace workspace = ss.getWorkspace();
		QueryManager queryManager = workspace.getQueryManager();
		Query query = queryManager.createQuery(new StringBuilder()
			.append("//kyobo:container/kyobo:book[@kyobo:id='")
			.append(escapeXPathLiteral(sDocID))
			.append("']")
			.toString(), "xpath");
		QueryResult result = query.execute();			
		NodeIterator ni = result.getNodes();

		// The returned stream comes from the first matching book, and closing it is left to the
		// caller.
		if(ni.hasNext()) {
			Node node = ni.nextNode();
			Property property = node.getProperty("kyobo:pdf");
			return property.getStream();
		}
		return null;
	}
	
	/**
	 * Finds the kyobo:pdf stream path through an SQL-style query over nt:book rather than the
	 * XPath used elsewhere. It returns null when no row matches.
	 */
	public String getFile(final String strDocID) throws Exception {
		String strPdfFilePath = null;
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		
		
		Session rSession = factory.login(m_edv_user_id
				, m_edv_user_pwd, m_edv_workspace);
		
		Workspace workspace = rSession.getWorkspace();
		Node root = rSession.getRootNode();
		root.getNode("kyobo:container");

		 // doc_id 로 PDF 스트림 경로 조회
        QueryManager queryManager = workspace.getQueryManager();
        // Only a book whose kyobo:id equals the id matches. Only the first row is read, so which
        // path comes back depends on row order when several books match.
        String statement = new StringBuilder()
        .append("select kyobo:pdf from nt:book where kyobo:id = \"")
        .append(escapeSqlLiteral(strDocID))
        .append("\" ")
        .toString();
        
        // The statement places the id in a double-quoted literal, which is why escapeSqlLiteral
        // doubles double quotes rather than single ones. The second argument names the query
        // language as sql.
        Query query = queryManager.createQuery(statement,"sql");

        QueryResult result = query.execute();
        RowIterator ri = result.getRows();
        
        if(ri.hasNext()) {
			Row row = ri.nextRow();
			// Reads the column the statement selected and returns that value's stream path, not
			// its content.
			strPdfFilePath = row.getValue("kyobo:pdf").getStreamPath();
		}
		
		return strPdfFilePath;
	}
	
	/**
	 * [용도] 파일을 새 도큐먼트로 EDV에 등록한다.
	 *  
	 * @param strFilePath: EDV에 등록할 파일의 physical 경로 
	 * @param strFileType: 대문자로 구분된 파일의 타입(PDF/IDX ...) 
	 * @throws Exception
	 */
	public void add(final String strDocID, final String strFilePath, final String strFileType) throws Exception {
		FileInputStream fis = null;
		
		try {
			fis = new FileInputStream(strFilePath);
			add(strDocID, fis, strFileType);
		}
		catch(Exception e) {
			throw e;
		}
		finally {
			if(fis != null) try { fis.close(); } catch(Exception e) {};
		}
	}
	
	/**
	 * Always creates a new book node under kyobo:container, even when a book with the same id
	 * already exists; repeated calls therefore leave several books that the id queries all match.
	 * Only a PDF or IDX type, in any letter case, stores the stream. Any other type still creates
	 * the book with just kyobo:id. fis is not closed here; the caller owns it.
	 */
	public void add(final String strDocID, final FileInputStream fis, final String strFileType) throws Exception {
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		UserTransaction transaction = factory.getUserTransaction();
		
		try {
			Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
			
			transaction.begin();

			Node root = ss.getRootNode();
			Node containerNode = root.getNode("kyobo:container");
			Node bookNode = containerNode.addNode("kyobo:book", "nt:book");

			bookNode.setProperty("kyobo:id", strDocID);
			
			if("PDF".equalsIgnoreCase(strFileType)) {
				bookNode.setProperty("kyobo:pdf", fis);
			}
			
			if("IDX".equalsIgnoreCase(strFileType)) {
				bookNode.setProperty("kyobo:idx", fis);
			}
			
			
			ss.save();
			transaction.commit();
		}
		catch(Exception e) {
			transaction.rollback();
			throw e;
		}
	}
	
	/**
	 * [용도] 파일 없이 도큐먼트를 EDV에 등록하고 kyobo:djvu 값을 "아이디_1"로 설정한다.
	 *  
	 * @param strDocID: 등록할 도큐먼트의 아이디 
	 * @throws Exception
	 */
	public void add(final String strDocID) throws Exception {
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		UserTransaction transaction = factory.getUserTransaction();
		
		try {
			Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
			
			transaction.begin();

			Node root = ss.getRootNode();
			Node containerNode = root.getNode("kyobo:container");
			Node bookNode = containerNode.addNode("kyobo:book", "nt:book");

			bookNode.setProperty("kyobo:id", strDocID);

			// For the id B100 this sets kyobo:djvu to B100_1. As in the stream overload, a new
			// node is added without checking for an existing book with that id.
			bookNode.setProperty("kyobo:djvu", strDocID+"_"+"1");
		
			ss.save();
			transaction.commit();
		}
		catch(Exception e) {
			transaction.rollback();
			throw e;
		}
	}
	
	
	/**
	 * Returns the kyobo:pdf stream path of the first book with the id, found by the XPath node
	 * query, or null when none matches.
	 */
	public String getFilePath(final String sDocID) throws Exception {
		String filePath = null;

		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		try {
			Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
			Workspace workspace = ss.getWorkspace();
			QueryManager queryManager = workspace.getQueryManager();
			Query query = queryManager.createQuery(new StringBuilder()
				.append("//kyobo:container/kyobo:book[@kyobo:id='")
				.append(escapeXPathLiteral(sDocID))
				.append("']")
				.toString(), "xpath");
			QueryResult result = query.execute();			
			NodeIterator ni = result.getNodes();
			
			if(ni.hasNext()) {
				Node node = ni.nextNode();
				Property property = node.getProperty("kyobo:pdf");
				filePath = property.getStreamPath();
				return filePath;
			}
			
		}
		catch(Exception e) {
			throw e;
		}
		
		return null;
	}
	
	/**
	 * Sets kyobo:id to tgtDocID on the first book whose id equals strDocID and prints the new id
	 * to standard output. If nothing matches, no transaction is begun. tgtDocID is not checked
	 * against ids already in use.
	 */
	public void modifyId(final String strDocID, final String tgtDocID) throws Exception {
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		UserTransaction transaction = factory.getUserTransaction();
		
		try {
			Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
			
			Workspace workspace = ss.getWorkspace();
			QueryManager queryManager = workspace.getQueryManager();
			
			Query query = queryManager.createQuery(new StringBuilder()
				.append("//kyobo:container/kyobo:book[@kyobo:id='")
				.append(escapeXPathLiteral(strDocID))
				.append("']")
				.toString(), "xpath");
			QueryResult result = query.execute();			
			NodeIterator ni = result.getNodes();
			
			if(ni.hasNext()) {
				transaction.begin();
				
				Node node = ni.nextNode();
				Property idProperty = node.getProperty("kyobo:id");
				idProperty.setValue(tgtDocID);
				System.out.println("DOCID=" + tgtDocID);
				ss.save();
				transaction.commit();
			}
		}
		catch(Exception e) {
			transaction.rollback();
			throw e;
		}
	}

	/**
	 * Deletes every book with the id whatever properties it holds, printing one line per deletion.
	 * Save and commit run even when nothing matched.
	 */
	public void remove(final String strDocID) throws Exception {
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		UserTransaction transaction = factory.getUserTransaction();
		
		try {
			Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
			
			Workspace workspace = ss.getWorkspace();
			QueryManager queryManager = workspace.getQueryManager();
			
			Query query = queryManager.createQuery(new StringBuilder()
				.append("//kyobo:container/kyobo:book[@kyobo:id='")
				.append(escapeXPathLiteral(strDocID))
				.append("']")
				.toString(), "xpath");
			QueryResult result = query.execute();			
			NodeIterator ni = result.getNodes();
			
			transaction.begin();
			
			while(ni.hasNext()) {
				Node node = ni.nextNode();
				node.remove();
				System.out.println("삭제 완료");
			}
			
			ss.save();
			transaction.commit();
		}
		catch(Exception e) {
			transaction.rollback();
			throw e;
		}
	}
	
	/**
	 * Replaces the chosen stream on every matching book with fis, and the same fis instance goes
	 * to each node. Here the transaction is begun before login, unlike the other writing methods.
	 */
	private void replace(final String strDocID, final FileInputStream fis, final int strFileType) throws Exception {
		RepositoryFactory factory = new RepositoryFactory(m_edv_server_ip);
		UserTransaction transaction = factory.getUserTransaction();
		
		try {
			transaction.begin();
			
			Session ss = factory.login(m_edv_user_id, m_edv_user_pwd, m_edv_workspace);
			Workspace workspace = ss.getWorkspace();
			QueryManager queryManager = workspace.getQueryManager();
			Query query = queryManager.createQuery(new StringBuilder()
				.append("//kyobo:container/kyobo:book[@kyobo:id='")
				.append(escapeXPathLiteral(strDocID))
				.append("']")
				.toString(), "xpath");
			
			QueryResult result = query.execute();	
			NodeIterator ni = result.getNodes();
			
			while(ni.hasNext()) {
				Node node = ni.nextNode();
				if(strFileType == KYOBOCC_PDF) {
					// Any exception from removing the old value is printed and swallowed, so
					// setting the new value still goes ahead.
					try {
						node.getProperty("kyobo:pdf").remove();
						
					}catch(Exception e){
						e.printStackTrace();
					}
					node.setProperty("kyobo:pdf", fis);
					
				}
				if(strFileType == KYOBOCC_IDX) {
					try {
						node.getProperty("kyobo:idx").remove();
						
					}catch(Exception e){
						e.printStackTrace();
					}
					node.setProperty("kyobo:idx", fis);
				}
			}
			ss.save();
			transaction.commit();
		}
		catch(Exception e) {
			transaction.rollback();
			throw e;
		}
	}
	
	private static String escapeXPathLiteral(final String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Doubles double quotes for the "..." literal of the SQL statement. For example, a"b
	 * becomes a""b.
	 */
	private static String escapeSqlLiteral(final String value) {
		return value == null ? null : value.replace("\"", "\"\"");
	}
}
