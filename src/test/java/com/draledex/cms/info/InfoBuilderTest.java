/*
 * Round-trips a full context through InfoBuilder's XML. The context carries credentials with an
 * attribute and a password with XML-special characters, a workspace with four system-node infos,
 * and a begun transaction. A node and two properties take the same trip, and each field is checked
 * on the rebuilt side. Malformed XML must raise LDException.
 */
package com.draledex.cms.info;

import static org.junit.Assert.*;

import hcm.lib.exception.LDException;

import java.util.Calendar;

import org.junit.Test;

public class InfoBuilderTest {

	@Test
	public void contextAndNodeSurviveTheTripThroughXml() throws Exception {
		// The &, < and > in the password check that they are escaped on write and restored on
		// read.
		EDVCredentialsImpl credentials = new EDVCredentialsImpl("kim", "pw&<1>".toCharArray());
		credentials.setAttribute("lang", "한국어");
		WorkspaceInfo workspace = new WorkspaceInfo("edv", "ws-1", "edv:workspace1");
		workspace.setSystemNodeInfo(new NodeInfo("edv", "s-1", "edv:system"));
		workspace.setSessionsNodeInfo(new NodeInfo("edv", "s-2", "edv:sessions"));
		workspace.setTransactionNodeInfo(new NodeInfo("edv", "s-3", "edv:transactions"));
		workspace.setNodeTypesNodeInfo(new NodeInfo("edv", "s-4", "edv:nodeTypes"));
		ContextImpl context = ContextImpl.newContext(credentials, workspace);
		context.isInSession(true);
		TransactionInfo transaction = TransactionInfo.newTransactionInfo();
		// Begun so that isInTransaction must still be true after the trip.
		transaction.begin();
		context.setTransactionInfo(transaction);

		Context back = InfoBuilder.buildContext(InfoBuilder.toXml(context));
		assertEquals(context.getId(), back.getId());
		assertTrue(back.isInSession());
		assertEquals("kim", back.getUserId());
		assertEquals("pw&<1>", new String(back.getCredentials().getPassword()));
		assertEquals("한국어", back.getCredentials().getAttribute("lang"));
		assertEquals("ws-1", back.getWorkspaceId());
		assertEquals("edv:workspace1", back.getWorkspaceName());
		assertEquals("edv:nodeTypes", back.getWorkspaceInfo().getNodeTypesInfo().getName());
		assertEquals(transaction.getId(), back.getTransactionInfo().getId());
		assertTrue(back.isInTransaction());

		NodeInfo node = new NodeInfo("edv", "n-1", "kyobo:book");
		node.setParentId("ws-1");
		node.setPrimaryType("nt:book");
		// Built with no string and given its value through setDate instead.
		SimpleValueInfo date = new SimpleValueInfo(null, ValueType.PROPERTY_DATE);
		Calendar when = Calendar.getInstance();
		date.setDate(when);
		ItemInfo[] items = { node, new PropertyInfo("edv", "p-1", "kyobo:name", new SimpleValueInfo("책 <1>", 1)),
				new PropertyInfo("edv", "p-2", "kyobo:date", date) };
		// Starts at 1 so the node keeps its parent "ws-1" and only the two properties hang under
		// "n-1".
		for (int i = 1; i < items.length; i++)
			items[i].setParentId("n-1");

		ItemInfo[] built = InfoBuilder.buildItemInfos(InfoBuilder.toXml(items));
		assertEquals(3, built.length);
		assertEquals("nt:book", ((NodeInfo) built[0]).getPrimaryType());
		assertEquals("ws-1", built[0].getParentId());
		PropertyInfo name = (PropertyInfo) built[1];
		assertEquals("kyobo:name", name.getName());
		assertEquals("책 <1>", name.getValueInfo().getString());
		assertEquals("n-1", built[2].getParentId());
		// Compared by instant, so the Calendar's other fields do not matter.
		assertEquals(when.getTime(), ((PropertyInfo) built[2]).getValueInfo().getDate().getTime());
	}

	@Test(expected = LDException.class)
	public void malformedXmlIsRefused() throws Exception {
		// The edv_credentials element is never closed, so parsing fails.
		InfoBuilder.buildContext("<context id=\"1\"><edv_credentials></context>");
	}
}
