/*
 * Stress-tests add followed by remove. Each of count passes makes a fresh UUID, adds a document
 * under it through one shared EDVConnector, then removes that same id.
 */
package com.draledex.cms.kyobo.test;

import com.draledex.cms.kyobo.EDVConnector;
import com.draledex.cms.util.UUIDGen;

public class DeleteTest {

	private static int count = 1000; 
	
	public static void main(String[] args) throws Exception {
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		EDVConnector con = new EDVConnector(Test.url, Test.userId, Test.pass, Test.workspaceName);
		for(int i=1;i<=count;i++) {
			String docId = UUIDGen.newUUID();
			System.out.println("COUNT :  " + i + " ,  ADD & DELETE doc, docId:" + docId );
			String filePath = "";
			System.out.println("COUNT :  " + i + " ,  ADD doc, docId:" + docId );
			con.add(docId);
			System.out.println("COUNT :  " + i + " ,  DELETE doc, docId:" + docId );
			// Removal targets the id added just above. Any exception propagates out of main, which
			// ends the run and skips every later pass.
			con.remove(docId);
		}
		System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
	}
}
