package com.draledex.cms.sample;

import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.driver.RepositoryFactory;
import com.draledex.cms.Session;
import com.draledex.cms.Workspace;
import com.draledex.cms.query.Query;
import com.draledex.cms.query.QueryManager;
import com.draledex.cms.query.QueryResult;
import com.draledex.cms.query.Row;
import com.draledex.cms.query.RowIterator;
import com.draledex.cms.version.Version;

/**
 * Sample walk-through of the repository API: read a node, its file and children, run a query, add
 * nodes, version and save. Bracketed arguments are placeholders to be replaced before running.
 */
public class Kyobo {
	
	public static void main(String[] args) {

		RepositoryFactory factory = new RepositoryFactory("[url]");
		
		try {
			// Every step below uses this one session, so a failed login ends the whole sample in
			// the catch block.
			Session session = factory.login("[userId]", "[pass]", "[worksacpe_name]");
			
			Workspace workspace = session.getWorkspace();
			QueryManager queryMananger = workspace.getQueryManager();

			Node node = session.getNodeByUUID("[uuid]");
			
			// property value
			String bill_name = node.getProperty("name").getString();
			String bill_author = node.getProperty("author").getString();
			String bill_type = node.getProperty("type").getString();
			
			// file value
			String pdfFilePath = "C:pdf_file.pdf";
			// Writes the binary property to the given local path instead of returning a stream.
			node.getProperty("na:source").getStream(pdfFilePath);
			
			// children
			NodeIterator ni = node.getNodes();
			while(ni.hasNext()) {
				// Each child is expected to carry na:description and na:relatedBill; a child
				// without them fails the whole loop.
				Node relatedSource = ni.nextNode();
				
				// property value
				relatedSource.getProperty("na:description").getString();
				
				// property type 
				Node relatedBill = relatedSource.getProperty("na:relatedBill").getNode();
				
				// related node (na:relatedBill)
				relatedBill.getProperty("na:source").getStream();
			}
			
			// Query
			String statement = "select B.id, B.name, author, type, page, ISDN, PDF_FILE as pdf, na:source " +
					"from kyobo:bookType B " + 
					"where B.class = \"e-Books/Horror/Erotic\" and B.name=\"Hot Blooded\"";
			
			// The second argument selects the query language; this statement is SQL, so it must be
			// "sql".
			Query query = queryMananger.createQuery(statement, "sql");
			QueryResult result = query.execute();
			RowIterator ri = result.getRows();
			
			while(ri.hasNext()){
				Row row = ri.nextRow();
				
				bill_name = row.getValue("name").getString();
				bill_author = row.getValue("author").getString();
				bill_type = row.getValue("type").getString();
				
				pdfFilePath = "C:pdf_file.pdf";
				row.getValue("na:source").getStream(pdfFilePath);
			}

			// add node
			Node root = session.getRootNode();
			// An XPath query with a predicate on na:name picks one draftedbill among siblings.
			node = queryMananger.createQuery("/national/assembly/bills/draftedbill[@na:name='\uc0c1\uc815\ub41c\ubc95\ub960']", "xpath").execute().getNodes().nextNode();
			
			// new node with properties and a file
			Node addedNode = node.addNode("na.draftedbill", "nt:draftedbill");
			addedNode.setProperty("name", "\uc0c1\uc815\ub41c\ubc95\ub960");
			addedNode.setProperty("author", "\ud64d\uae38\ub3d9");
			addedNode.setProperty("type", "123-345");
			addedNode.setFile("na:source", "C:pdf_file.pdf");
			
			// node linking to a related bill
			Node relatedBill = queryMananger.createQuery("/national/assembly/bills/draftedbill[@na:name='\uad00\ub828\ubc95\ub960']", "xpath").execute().getNodes().nextNode();
			// The related-source child is added under the parent bill, not under addedNode.
			Node addedRelatedBill = node.addNode("na:relatedSource", "nt:unstructured");
			addedRelatedBill.setProperty("na:description", "\uad00\ub828\ubc95\ub960\uc785\ub2c8\ub2e4.");
			addedRelatedBill.setProperty("na:relatedBill", relatedBill);
			
			// The new nodes are saved first: checkin refuses a node with unsaved changes.
			session.save();
			// check in to create a version
			Version version = addedNode.checkin();
			// version name
			version.getName();
			session.save();
			
			// restore the version (restore takes a checked-out node)
			addedNode.checkout();
			session.save();
			addedNode.restore(version, true);
			
			// change a property and save
			node.getProperty("author").setValue("Mr. Kim");
			// A second save is needed; the author change after the restore is not covered by the
			// earlier save.
			session.save();
		} catch (RepositoryException re) {
			// Any repository failure is only printed, so main ends normally even when a step
			// fails.
			re.printStackTrace();
		}
	}
}
