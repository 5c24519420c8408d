/*
 * Runs query demo programs and checks fragments of what they print. The second test creates
 * workspace edv:workspace1 with user "1" and password "2" and imports mynt:document. Tester and
 * QueryTester then run against the in-process server.
 */
package com.draledex.cms.rom;

import static org.junit.Assert.*;

import com.draledex.cms.Session;
import com.draledex.cms.driver.Repository;
import com.draledex.cms.driver.RepositoryFactory;
import com.draledex.cms.rom.nodetype.Tester;
import com.draledex.cms.rom.query.sql.QueryTester;
import com.ibm.ejs.container.ServerTestBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The query mains: the parser and XPath demos, and Tester and QueryTester run inside the in-process server. */
public class QueryMainsTest extends ServerTestBase {

	private static String run(Runnable main) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The default charset is used both to print and to decode, so the output reads back as
		// printed; System.out is restored in finally.
		System.setOut(new PrintStream(buffer, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void demosPrintTheParsedQueryAndTheXPathSql() throws Exception {
		assertTrue(run(() -> com.draledex.cms.rom.query.sql.parser.Test.main(new String[0])).contains(
				"convertedQuery:\nSELECT doc.myapp:image FROM mynt:document doc, mynt:aa a WHERE (a.height < 100 AND"));
		String xpath = run(() -> {
			try {
				XPathTest.convertXPATH2SQL("//kyobo:container/kyobo:book[@kyobo:id='A2']");
			} catch (Exception e) {
				// Wrapped because a Runnable cannot throw the checked exception.
				throw new RuntimeException(e);
			}
		});
		assertTrue(xpath, xpath.contains("SQL:SELECT X2.UUID FROM NODE X2"));
	}

	@Test
	public void serverMainsListTheTypesAndConvertOverTheTypeView() throws Exception {
		RepositoryFactory factory = new RepositoryFactory(RepositoryFactory.SERVER_TYPE_JBOSS, "localhost:" + server.getPort());
		((Repository) factory.createRepository()).createWorkspace(factory.createCredentials("1", "2".toCharArray()), "edv:workspace1");
		Session session = factory.login("1", "2", "edv:workspace1");
		session.getWorkspace().getNodeTypeManager().importType(
				"<nodeType name=\"mynt:document\"><supertypes><supertype name=\"nt:base\"/></supertypes></nodeType>");
		session.save();
		assertTrue(run(() -> Tester.main(new String[0])).contains("NodeType : mynt:document\n"));
		assertTrue(run(() -> QueryTester.main(new String[0])).contains("convertedQuery:\nselect myapp_image from V_"));
	}
}
