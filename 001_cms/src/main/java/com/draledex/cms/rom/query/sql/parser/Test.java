/*
 * Runs one fixed sample query through QueryParser and prints the input text, then the parsed
 * Query's toString form; any exception from parsing is caught and its stack trace printed.
 */
package com.draledex.cms.rom.query.sql.parser;

public class Test {

	public Test() {
	}

	public static void main(String[] args) {
		String intpuQuery = "select doc.myapp:image from mynt:document doc, mynt:aa a where a.height < 100 AND myapp:keyword LIKE '%apple%' order by doc.myapp:height asc";
		System.out.println("intpuQuery:");
		System.out.println(intpuQuery);

		try {
			QueryParser parser = new QueryParser();
			parser.setQueryString(intpuQuery);
			Query query = parser.parse();
			System.out.println("convertedQuery:");
			System.out.println(query.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
