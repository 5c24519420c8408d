/*
 * Parse failures travel as IOException; create appends the tokenizer's description of the current
 * token to the message.
 */
package com.draledex.cms.rom.query.sql.parser;

import java.io.IOException;

public class QueryParserException extends IOException {

	public QueryParserException(String message) {
		super(message);
	}

	public static QueryParserException create(String message, StreamKeywordTokenizer tokens) {
		return new QueryParserException(message + " : " + tokens);
	}
}
