package com.draledex.cms.rom.query.sql;

import static org.junit.Assert.*;

import com.draledex.cms.nodetype.NoSuchNodeTypeException;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.nodetype.PropertyDef;
import com.draledex.cms.query.InvalidQueryException;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.rom.nodetype.NodeTypeImpl;
import com.draledex.cms.storage.VirtualStorageSpace;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A select with where and order by, through SqlQuery, ParserQueryConverter and the parser, run on a
 * node-type view in H2. The workspace gives only its node type and a storage that runs the SQL.
 */
public class SqlQueryTest {
	private static Connection db;
	private static final List<String> rows = new ArrayList<String>();

	public static class Workspace extends WorkspaceImpl {
		private Workspace() throws Exception {
			super(null, null, null);
		}

		public NodeTypeManager getNodeTypeManager() {
			return (NodeTypeManager) proxy(NodeTypeManager.class, new String[0]);
		}

		public VirtualStorageSpace getStorage() {
			return (VirtualStorageSpace) proxy(VirtualStorageSpace.class, null);
		}
	}

	/** A PropertyDef (name and type in def), a NodeTypeManager of kyobo:book, or a storage whose executeQuery runs on H2. */
	private static Object proxy(Class type, String[] def) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
			if (m.getName().equals("getName"))
				return def[0];
			if (m.getName().equals("getRequiredType"))
				return Integer.valueOf(def[1]);
			if (m.getName().equals("getNodeType") && !"kyobo:book".equals(a[0]))
				throw new NoSuchNodeTypeException((String) a[0]);
			if (m.getName().equals("getNodeType"))
				return new NodeTypeImpl(null, null, null) {
					public String getId() {
						return "0a1b2c3d-4e5f-6071-8293-a4b5c6d7e8f9";
					}

					public PropertyDef[] getPropertyDefs() {
						String[][] defs = { { "kyobo:id", "1" }, { "kyobo:title", "1" }, { "kyobo:pages", "3" }, { "kyobo:ebook", "6" } };
						PropertyDef[] result = new PropertyDef[defs.length];
						for (int i = 0; i < defs.length; i++)
							result[i] = (PropertyDef) proxy(PropertyDef.class, defs[i]);
						return result;
					}
				};
			if (!m.getName().equals("executeQuery"))
				throw new UnsupportedOperationException(m.getName());
			String[] names = (String[]) a[1], columns = (String[]) a[2];
			ResultSet rs = db.createStatement().executeQuery((String) a[0]);
			while (rs.next()) {
				TreeMap<String, String> row = new TreeMap<String, String>();
				for (int i = 0; i < names.length; i++)
					row.put(names[i], rs.getString(columns[i]));
				rows.add(row.toString());
			}
			return new com.draledex.cms.info.RowInfo[0];
		});
	}

	@BeforeClass
	public static void createView() throws Exception {
		if (System.getProperty("EZPDF_CMS_HOME") == null)
			System.setProperty("EZPDF_CMS_HOME", "001_cms");
		db = DriverManager.getConnection("jdbc:h2:mem:sqlquery;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
		Statement st = db.createStatement();
		st.execute("CREATE TABLE V_0a1b2c3d_4e5f_6071_8 (UUID VARCHAR2(64), TUID VARCHAR2(64), TSTATE NUMBER(2), "
				+ "kyobo_id VARCHAR2(64), kyobo_title VARCHAR2(64), kyobo_pages NUMBER(10), kyobo_ebook VARCHAR2(8))");
		String z = "'00000000-0000-0000-0000-000000000000'";
		String[] books = { "'1'," + z + ",0,'A1','One',50,'false'", "'2'," + z + ",0,'A2','Two',300,'false'",
				"'3'," + z + ",0,'A3','Three',120,'true'", "'4'," + z + ",0,'B4','Four',200,'false'",
				"'5'," + z + ",0,'A5','Five',5,'false'", "'6','t1',31,'A6','Six',100,'false'" };
		for (String book : books)
			st.execute("INSERT INTO V_0a1b2c3d_4e5f_6071_8 VALUES (" + book + ")");
	}

	private static WorkspaceImpl workspace() throws Exception {
		return (WorkspaceImpl) sun.reflect.ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(Workspace.class, Object.class.getDeclaredConstructor()).newInstance();
	}

	@Test
	public void selectWithWhereAndOrderByReturnsTheAliasedColumnsInOrder() throws Exception {
		rows.clear();
		new SqlQuery(workspace(), "select b.kyobo:title as t, kyobo:id from kyobo:book b "
				+ "where b.kyobo:pages > 10 and kyobo:id like \"A%\" and kyobo:ebook = false order by b.kyobo:pages desc").execute();
		assertEquals(List.of("{kyobo:id=A2, kyobo:title=Two}", "{kyobo:id=A1, kyobo:title=One}"), rows);
	}

	@Test(expected = InvalidQueryException.class)
	public void invalidStatementIsRefused() throws Exception {
		new SqlQuery(workspace(), "select kyobo:title from kyobo:book where kyobo:id =").execute();
	}
}
