/*
 * Performs count add calls against the repository through one shared EDVConnector. Each pass makes
 * a fresh UUID as the document id and logs the pass number before adding.
 */
package com.draledex.cms.kyobo.test;

import com.draledex.cms.kyobo.EDVConnector;
import com.draledex.cms.util.UUIDGen;

public class AddTest {

	/**
	 * With count at 1 the loop runs a single pass, with i = 1.
	 */
	private static int count = 1; 
	
	public static void main(String[] args) throws Exception {
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		EDVConnector con = new EDVConnector(Test.url, Test.userId, Test.pass, Test.workspaceName);
		for(int i=1;i<=count;i++) {
			String docId = UUIDGen.newUUID();
			System.out.println("COUNT :  " + i + " ,  Add doc, docId:" + docId );
			String filePath = "";
			con.add(docId);
		}
		System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
	}
}
