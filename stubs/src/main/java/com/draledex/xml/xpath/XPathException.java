package com.draledex.xml.xpath;

/**
 * Stand-in for com.draledex.xml.xpath.XPathException, the exception of the maker's own XPath
 * library, which can't be had. Here it carries the errors of the jaxen parser and of the XPath to
 * SQL conversion in com.draledex.cms.rom.ROMXPath.
 */
public class XPathException extends Exception {

	public XPathException(String message) {
		super(message);
	}

	public XPathException(Throwable cause) {
		super(cause);
	}

	public XPathException(String message, Throwable cause) {
		super(message, cause);
	}
}
