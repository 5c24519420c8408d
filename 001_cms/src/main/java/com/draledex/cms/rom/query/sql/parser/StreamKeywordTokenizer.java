/*
 * Extends StreamTokenizer so the query parser can tell keywords and variable-quoted tokens from
 * plain words and strings. nextToken lets the base class read each token, then retypes it.
 * Keywords match regardless of case because both the registered set and the lookup are
 * lower-cased.
 */
package com.draledex.cms.rom.query.sql.parser;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.HashSet;

/**
 * A StreamTokenizer that reports keywords as ttype -101 and tokens quoted by the variable quote
 * char as ttype -102.
 */
public class StreamKeywordTokenizer extends StreamTokenizer {
	public static final int TT_KEYWORD = -101;
	public static final int TT_VARIABLE = -102;

	private HashSet keywords = new HashSet();
	private boolean lowerCaseKeyword = false;
	private int variableQuote = -1;

	public StreamKeywordTokenizer(Reader reader) {
		super(reader);
	}

	public void addKeyword(String keyword) {
		keywords.add(keyword.toLowerCase());
	}

	public void lowerCaseKeyword(boolean lowerCase) {
		lowerCaseKeyword = lowerCase;
	}

	public void quoteCharVariable(int ch) {
		// quoteChar makes the base class return this char as ttype with the quoted body in sval,
		// which nextToken then turns into TT_VARIABLE.
		quoteChar(ch);
		variableQuote = ch;
	}

	public int nextToken() throws IOException {
		super.nextToken();
		if (ttype == TT_WORD && keywords.contains(sval.toLowerCase())) {
			ttype = TT_KEYWORD;
			if (lowerCaseKeyword)
				sval = sval.toLowerCase();
		} else if (ttype == variableQuote) {
			ttype = TT_VARIABLE;
		}
		return ttype;
	}

	public String toString() {
		if (ttype == TT_KEYWORD || ttype == TT_VARIABLE)
			return "Token[" + sval + "], line " + lineno();
		return super.toString();
	}
}
