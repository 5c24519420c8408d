/*
 * Runs one fixed XPath expression through ROMXPath in a loop, printing a counter, the XPath and
 * the SQL produced by its root expression each time, until the counter reaches 9999999 or an
 * XPathException stops the loop.
 */
package com.draledex.cms.rom;

import com.draledex.xml.xpath.XPathException;

public class XPathTest {

	public static void main(String[] args) {

		try {
			for (int i = 1; i < 9999999; i++) {
				System.out.println("COUNT:" + i + "==============================================================================");
				convertXPATH2SQL("//kyobo:container/kyobo:book[@kyobo:id='A2D0D5C64D0F48EAAF6363643681ACCE']");
			}
		} catch (final XPathException e) {
			e.printStackTrace();
		}
	}

	public static void convertXPATH2SQL(String xpath) throws XPathException {

		ROMXPath fullXPath = ROMXPath.createrROMXPath(xpath, null);

		System.out.println("XPATH:" + xpath);

		System.out.println("SQL:" + fullXPath.getRootExpr().toQuery());

	}
}
