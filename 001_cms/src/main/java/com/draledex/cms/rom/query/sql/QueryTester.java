package com.draledex.cms.rom.query.sql;

public class QueryTester {
	public QueryTester() {
	}

	public static void main(String[] args) {

		String query = "SELECT myapp:image FROM mynt:document WHERE height < 100 AND myapp:keyword LIKE '%apple%' order by myapp:height asc";

		System.out.println("query:");
		System.out.println(query);

		QueryConverter converver = new SimpleQueryConverter(null);
		try {
			String convertedQuery = converver.convertQuery(query);
			System.out.println("convertedQuery:");
			System.out.println(convertedQuery);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
