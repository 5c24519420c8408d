/*
 * Command-line check that logs into a workspace, converts one sample query with
 * SimpleQueryConverter and prints the query before and after; any failure is printed as a stack
 * trace.
 */
package com.draledex.cms.rom.query.sql;

import com.draledex.cms.Session;
import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.EDVCredentialsImpl;
import com.draledex.cms.rom.RepositoryImpl;
import com.draledex.cms.rom.WorkspaceImpl;

public class QueryTester {
	public QueryTester() {
	}

	public static void main(String[] args) {

		// The sample has the where and order by clauses SimpleQueryConverter requires, and its
		// node type must exist in the workspace.
		String query = "SELECT myapp:image FROM mynt:document WHERE height < 100 AND myapp:keyword LIKE '%apple%' order by myapp:height asc";

		System.out.println("query:");
		System.out.println(query);

		try {
			EDVCredentialsImpl credentials = new EDVCredentialsImpl("1", "2".toCharArray());
			Session session = new RepositoryImpl(ContextImpl.newContext(credentials, null)).login(credentials, "edv:workspace1");
			QueryConverter converver = new SimpleQueryConverter((WorkspaceImpl) session.getWorkspace());
			String convertedQuery = converver.convertQuery(query);
			System.out.println("convertedQuery:");
			System.out.println(convertedQuery);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
