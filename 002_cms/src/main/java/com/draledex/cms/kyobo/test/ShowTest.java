/*
 * Calls show on one fixed document id count times, 1000 as set, over a single EDVConnector. It
 * logs the pass number before each call, as a repeated-read test.
 */
package com.draledex.cms.kyobo.test;

import com.draledex.cms.kyobo.EDVConnector;

public class ShowTest {

	private static int count = 1000; 
	
	public static void main(String[] args) throws Exception {
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		EDVConnector con = new EDVConnector(Test.url, Test.userId, Test.pass, Test.workspaceName);
		for(int i=1;i<=count;i++) {
			String docId = "15AE665B-CACA-FC24-3E28-FA6F61D839CA";
			System.out.println("COUNT :  " + i + " ,  show doc, docId:" + docId );
			con.show(docId);
		}
		System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
	}
}
