/*
 * Runs SQL and XPath queries through the driver's QueryManager against books that createBooks
 * saves once per class. The books are split over two parent nodes, a second workspace and one
 * unsaved session, so each query's expected list also proves what it leaves out. rows flattens SQL
 * result rows into comma-joined strings, and names reads kyobo:name from each XPath result node.
 * The last test copies the server's view definitions out of its in-memory H2 database and replays
 * them on a file database that is closed and opened again.
 */
package com.draledex.cms.rom.query;

import static org.junit.Assert.*;

import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.Session;
import com.draledex.cms.Value;
import com.draledex.cms.driver.NodeImpl;
import com.draledex.cms.driver.DriverTestBase;
import com.draledex.cms.driver.Repository;
import com.draledex.cms.query.InvalidQueryException;
import com.draledex.cms.query.QueryManager;
import com.draledex.cms.query.QueryResult;
import com.draledex.cms.query.RowIterator;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SQL and XPath queries through the driver against the in-process server, on a node type imported after start into two
 * workspaces.
 */
public class QueryViewTest extends DriverTestBase {

	/** The same type and books in this workspace and in another, whose rows no query of this one may return. */
	@BeforeClass
	public static void createBooks() throws Exception {
		// The second workspace's name is the inherited workspace name with "x" appended, so it is
		// new for this class.
		String other = workspace + "x";
		((Repository) factory.createRepository()).createWorkspace(factory.createCredentials("u", "p".toCharArray()), other);
		// This book shares id A1 with "One" and has 400 pages and no ebook. If its row leaked into
		// this workspace's queries, it would come first in the SQL test's descending order and
		// would also match the XPath id test.
		addBooks(factory.login("u", "p", other), new Object[][] { { "kyobo:container", "A1", "Other", 400L, false } });
		addBooks(login(), new Object[][] { { "kyobo:container", "A1", "One", 50L, false }, { "kyobo:container", "A2", "Two", 300L, false },
				{ "kyobo:container", "A3", "Three", 120L, true }, { "kyobo:shelf", "A1", "Four", 200L, false } });
		// This session never calls save, so the extra A1 book under kyobo:container must stay out
		// of the XPath result.
		Session unsaved = login();
		unsaved.getRootNode().getNode("kyobo:container").addNode("kyobo:book", "kyobo:book").setProperty("kyobo:id", "A1");
	}

	/**
	 * Runs once for each workspace, so the namespace and the kyobo:book type are set up in both
	 * before any book node uses them.
	 */
	private static void addBooks(Session session, Object[][] books) throws Exception {
		session.getWorkspace().getNamespaceRegistry().registerNamespace("kyobo", "http://kyobo.example/1.0");
		session.getWorkspace().getNodeTypeManager().importType("<nodeType name='kyobo:book'><supertypes><supertype name='nt:base'/>"
				+ "</supertypes><propertyDef name='kyobo:id' requiredType='String'/><propertyDef name='kyobo:name' requiredType='String'/>"
				+ "<propertyDef name='kyobo:pages' requiredType='Long'/><propertyDef name='kyobo:ebook' requiredType='Boolean'/></nodeType>");
		// Parents are keyed by the row's first column, so rows naming the same parent share one
		// nt:unstructured node under the root, created on first sight.
		Map<Object, Node> parents = new HashMap<Object, Node>();
		for (Object[] b : books) {
			if (!parents.containsKey(b[0]))
				parents.put(b[0], session.getRootNode().addNode((String) b[0], "nt:unstructured"));
			NodeImpl book = (NodeImpl) parents.get(b[0]).addNode("kyobo:book", "kyobo:book");
			book.setProperty("kyobo:id", (String) b[1]);
			book.setProperty("kyobo:name", (String) b[2]);
			// Unboxing to the primitive picks the long overload of setProperty, and the boolean
			// cast below does the same for booleans.
			book.setProperty("kyobo:pages", (long) (Long) b[3]);
			book.setProperty("kyobo:ebook", (boolean) (Boolean) b[4]);
		}
		// One save at the end persists every parent and book added above.
		session.save();
	}

	private static QueryManager queries() throws Exception {
		return login().getWorkspace().getQueryManager();
	}

	/**
	 * Values keep the column order of the select list, so the select of name then id gives rows
	 * like "Two,A2".
	 */
	private static List<String> rows(String sql) throws Exception {
		List<String> rows = new ArrayList<String>();
		for (RowIterator i = queries().createQuery(sql, "sql").execute().getRows(); i.hasNext();) {
			List<String> row = new ArrayList<String>();
			for (Value v : i.nextRow().getValues())
				row.add(v.getString());
			rows.add(String.join(",", row));
		}
		return rows;
	}

	@Test
	public void sqlOnImportedTypeGivesTheSelectedColumnsOfTheMatchingRowsInOrder() throws Exception {
		// Only Two (300 pages) and Four (200 pages) have more than 100 pages and no ebook. One has
		// 50 pages and Three is an ebook. Descending pages puts Two first, and Four counts
		// although its parent is kyobo:shelf.
		assertEquals(List.of("Two,A2", "Four,A1"), rows("select b.kyobo:name as n, kyobo:id from kyobo:book b"
				+ " where b.kyobo:pages > 100 and kyobo:ebook = false order by b.kyobo:pages desc"));
	}

	private static List<String> names(String xpath) throws Exception {
		QueryResult result = queries().createQuery(xpath, "xpath").execute();
		List<String> names = new ArrayList<String>();
		for (NodeIterator i = result.getNodes(); i.hasNext();)
			names.add(i.nextNode().getProperty("kyobo:name").getString());
		return names;
	}

	@Test
	public void xpathGivesExactlyTheSavedMatchingNodes() throws Exception {
		// Of the saved A1 books, only "One" sits under kyobo:container. "Four" is under
		// kyobo:shelf, and the other workspace's book and the unsaved book must not appear.
		assertEquals(List.of("One"), names("//kyobo:container/kyobo:book[@kyobo:id='A1']"));
		assertEquals(List.of("Four"), names("/kyobo:shelf/kyobo:book"));
	}

	@Test
	public void invalidStatementsAreRefusedInBothLanguages() throws Exception {
		// Both statements are cut off mid-expression. Either createQuery or execute may throw
		// InvalidQueryException; if neither does, fail reports the statement. The empty catch
		// means the case passed.
		for (String[] q : new String[][] { { "select kyobo:id from", "sql" }, { "//kyobo:book[@kyobo:id=", "xpath" } })
			try {
				queries().createQuery(q[0], q[1]).execute();
				fail(q[0]);
			} catch (InvalidQueryException e) {
			}
	}

	/** A file database holding the schema and the type views, as the server makes it, opens again after it was closed. */
	@Test
	public void fileDatabaseWithTheViewsOpensThreeTimes() throws Exception {
		// Both connections use Oracle mode and make VALUE a non-keyword so the schema can use it
		// as a name. The file database lives in a fresh temporary directory.
		String options = ";MODE=Oracle;NON_KEYWORDS=VALUE", url = "jdbc:h2:" + Files.createTempDirectory("edv") + "/edv" + options;
		List<String> views = new ArrayList<String>();
		// This is the in-memory database name the server was started with, so the views read here
		// are the ones the server created. In the LIKE patterns, the backslash makes the
		// underscore match itself.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:edvtest" + options)) {
			for (ResultSet r = c.createStatement().executeQuery("SELECT TABLE_NAME, VIEW_DEFINITION FROM INFORMATION_SCHEMA.VIEWS"
					+ " WHERE TABLE_NAME LIKE 'T\\_%' OR TABLE_NAME LIKE 'V\\_%' ORDER BY TABLE_NAME"); r.next();)
				views.add("CREATE VIEW " + r.getString(1) + " AS " + r.getString(2));
		}
		// The first opening runs the schema script and creates every view. The next two only count
		// rows through each view, so a stored view definition that fails to load after reopening
		// throws. split(" ")[2] takes the view name out of "CREATE VIEW name AS ...".
		for (int i = 0; i < 3; i++)
			try (Connection c = DriverManager.getConnection(url)) {
				if (i == 0)
					c.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
				for (String view : views)
					c.createStatement().execute(i == 0 ? view : "SELECT COUNT(*) FROM " + view.split(" ")[2]);
			}
		// Without this check, an empty view list would let the loops pass without testing
		// anything.
		assertFalse(views.isEmpty());
	}
}
