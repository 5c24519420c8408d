/*
 * Renames one starting document count times through a shared EDVConnector. Each pass moves its id
 * to a fresh UUID with modifyId.
 */
package com.draledex.cms.kyobo.test;

import com.draledex.cms.kyobo.EDVConnector;
import com.draledex.cms.util.UUIDGen;

public class UpdateTest {

	private static int count = 1000; 
	
	public static void main(String[] args) throws Exception {
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		EDVConnector con = new EDVConnector(Test.url, Test.userId, Test.pass, Test.workspaceName);
		String docId = "632CF7F3-A2E5-E275-C6D3-EB8F644DC8B3";
		for(int i=1;i<=count;i++) {
			String newDocId = UUIDGen.newUUID();
			System.out.println("COUNT :  " + i + " ,  update doc, docId:" + docId + "->" + newDocId);
			con.modifyId(docId, newDocId);
			// Carrying the new id forward makes each pass rename the id set by the previous pass,
			// so the passes form one chain of ids.
			docId = newDocId;
		}
		System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
	}
}
