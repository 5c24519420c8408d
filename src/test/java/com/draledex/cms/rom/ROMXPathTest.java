package com.draledex.cms.rom;

import static org.junit.Assert.*;

import com.draledex.cms.query.InvalidQueryException;
import com.draledex.cms.rom.query.XPathQuery;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

/** The XPath to SQL conversion as XPathTest runs it (no workspace), run on the shipped schema in H2. */
public class ROMXPathTest {
	private static final String Z = "'00000000-0000-0000-0000-000000000000'";
	private static Connection db;

	@BeforeClass
	public static void createTree() throws Exception {
		db = DriverManager.getConnection("jdbc:h2:mem:romxpath;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
		Statement st = db.createStatement();
		try (InputStream in = ROMXPathTest.class.getResourceAsStream("/schema.sql")) {
			for (String sql : new Scanner(in, "UTF-8").useDelimiter("\\A").next().split(";\\s*\\n"))
				if (sql.replaceAll("(?m)^--.*$", "").trim().length() > 0)
					st.execute(sql);
		}
		// root R: container C with books B1 (id A1), B2 (id A2), B4 (id A1, deleted in a transaction); shelf S with book B3 (id A1)
		String[][] nodes = { { "R", "ws", "edv", "root", Z, "0" }, { "C", "R", "kyobo", "container", Z, "0" },
				{ "S", "R", "kyobo", "shelf", Z, "0" }, { "B1", "C", "kyobo", "book", Z, "0" }, { "B2", "C", "kyobo", "book", Z, "0" },
				{ "B3", "S", "kyobo", "book", Z, "0" }, { "B4", "C", "kyobo", "book", "'t1'", "32" } };
		for (int i = 0; i < nodes.length; i++) {
			String[] n = nodes[i];
			st.execute("INSERT INTO NODE VALUES (" + i + ",'" + n[0] + "','" + n[1] + "'," + Z + "," + n[4] + ",0," + n[5] + ",'u','" + n[2] + "','" + n[3] + "')");
			if (n[0].startsWith("B")) {
				st.execute("INSERT INTO PROPERTY VALUES (" + i + ",'P" + n[0] + "','" + n[0] + "'," + Z + "," + Z + ",0,0,'u','kyobo','id')");
				st.execute("INSERT INTO VALUE (ID, TYPE, VALUE) VALUES (" + i + ",1,'" + (n[0].equals("B2") ? "A2" : "A1") + "')");
			}
		}
	}

	private static List<String> select(String xpath) throws Exception {
		List<String> result = new ArrayList<String>();
		ResultSet rs = db.createStatement().executeQuery(ROMXPath.createrROMXPath(xpath, null).getRootExpr().toQuery());
		while (rs.next())
			result.add(rs.getString("UUID"));
		return result;
	}

	@Test
	public void sampleXPathSelectsExactlyTheVisibleMatchingBook() throws Exception {
		assertEquals(List.of("B1"), select("//kyobo:container/kyobo:book[@kyobo:id='A1']"));
	}

	@Test
	public void absolutePathStartsAtTheRootAndMaySelectProperties() throws Exception {
		assertEquals(List.of("PB3"), select("/kyobo:shelf/kyobo:book/@kyobo:id"));
	}

	@Test(expected = InvalidQueryException.class)
	public void invalidXPathIsRefused() throws Exception {
		new XPathQuery(null, "//kyobo:book[@kyobo:id=").execute();
	}
}
