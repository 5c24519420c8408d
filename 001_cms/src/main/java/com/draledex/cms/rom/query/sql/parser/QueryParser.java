/*
 * Turns a query string into a Query tree by recursive descent over a keyword-aware tokenizer.
 * parse sets up the tokenizer for queryString. parseQuery then calls the clause parsers in a fixed
 * order: select, from, where, order by. All parsers read from the one shared tokenizer and hand
 * over by pushing back a token they read but do not use, so the next parser starts on it. The
 * where clause becomes a Constraint tree in which or binds loosest, then and, then not, then a
 * single comparison or parenthesised group. Syntax errors surface as exceptions built by
 * QueryParserException.create from the tokenizer.
 */
package com.draledex.cms.rom.query.sql.parser;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashSet;

public class QueryParser {
    /**
     * Keyword spellings registered with the tokenizer in parse. The parse methods compare sval
     * against the same lowercase literals written inline, not against these constants.
     */
    protected static final String AND = "and";
    protected static final String AS = "as";
    protected static final String ASC = "asc";
    protected static final String AVG = "avg";
    protected static final String BY = "by";
    protected static final String COUNT = "count";
    protected static final String DESC = "desc";
    protected static final String DISTINCT = "distinct";
    protected static final String FALSE = "false";
    protected static final String FROM = "from";
    protected static final String IN = "in";
    protected static final String LIKE = "like";
    protected static final String LIMIT = "limit";
    protected static final String MAX = "max";
    protected static final String MIN = "min";
    protected static final String NOT = "not";
    protected static final String NULL = "null";
    protected static final String OR = "or";
    protected static final String ORDER = "order";
    protected static final String SELECT = "select";
    protected static final String SUM = "sum";
    protected static final String SEQ = "seq";
    protected static final String TRUE = "true";
    protected static final String WHERE = "where";

    /**
     * Text to parse. It must be set through setQueryString before parse, which reads it afresh on
     * each call.
     */
    protected String queryString;

    public QueryParser() {
        queryString = null;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public Query parse() throws IOException {
        // A fresh tokenizer is built on every call, so one parser can handle several strings in
        // turn by resetting queryString between calls.
        StreamKeywordTokenizer tokens = new StreamKeywordTokenizer(new StringReader(queryString));
        // The character table is cleared first so that the settings below define the whole syntax
        // rather than adding to defaults.
        tokens.resetSyntax();
        tokens.commentChar('#');
        tokens.eolIsSignificant(false);
        // Identifiers keep their case, while keywords are checked below against lowercase
        // spellings.
        tokens.lowerCaseMode(false);
        tokens.parseNumbers();
        tokens.quoteChar('"');
        tokens.quoteCharVariable('\'');
        tokens.slashSlashComments(true);
        tokens.slashStarComments(true);
        // Codes 0 to 32 (control characters and space) are whitespace. The word characters are '_'
        // (95), ':' (58), A-Z (65-90) and a-z (97-122).
        tokens.whitespaceChars(0, 32);
        tokens.wordChars(95, 95);
        tokens.wordChars(58, 58);
        tokens.wordChars(65, 90);
        tokens.wordChars(97, 122);
        tokens.lowerCaseKeyword(true);
        tokens.addKeyword(AND);
        tokens.addKeyword(AS);
        tokens.addKeyword(ASC);
        tokens.addKeyword(AVG);
        tokens.addKeyword(BY);
        tokens.addKeyword(COUNT);
        tokens.addKeyword(DESC);
        tokens.addKeyword(DISTINCT);
        tokens.addKeyword(FALSE);
        tokens.addKeyword(FROM);
        tokens.addKeyword(IN);
        tokens.addKeyword(LIKE);
        tokens.addKeyword(LIMIT);
        tokens.addKeyword(MAX);
        tokens.addKeyword(MIN);
        tokens.addKeyword(NOT);
        tokens.addKeyword(NULL);
        tokens.addKeyword(OR);
        tokens.addKeyword(ORDER);
        tokens.addKeyword(SELECT);
        tokens.addKeyword(SUM);
        tokens.addKeyword(SEQ);
        tokens.addKeyword(TRUE);
        tokens.addKeyword(WHERE);
        return parseQuery(tokens);
    }

    /**
     * Clauses must appear in the fixed order select, from, where, order by. Each parse method
     * leaves an unmatched token pushed back for the next method.
     */
    protected Query parseQuery(StreamKeywordTokenizer tokens) throws IOException {
        // A missing select or from clause yields an empty object, while a missing where or order
        // by leaves null in the Query.
        Query result = new Query();
        result.setSelect(parseSelect(tokens));
        result.setFrom(parseFrom(tokens));
        result.setWhere(parseWhere(tokens));
        result.setOrderBy(parseOrderBy(tokens));
        return result;
    }

    /**
     * Reads the select clause: an optional limit, then one of three forms. These are seq(start,
     * end) with a field list, an aggregate count/min/max/avg/sum over one field with an optional
     * alias, or a plain, optionally distinct, field list or '*'. Without a leading select, the
     * token is pushed back and an empty Select is returned.
     */
    protected Select parseSelect(StreamKeywordTokenizer tokens) throws IOException {
        String alias = null;
        Select result = new Select();
        if(tokens.nextToken() != -101 || !"select".equals(tokens.sval)) {
            tokens.pushBack();
            return result;
        }
        // limit must come directly after select, before seq, a function or distinct.
        parseSelectLimit(tokens, result);
        tokens.nextToken();
        if(tokens.ttype == -101 && "seq".equals(tokens.sval)) {
            tokens.nextToken();
            // 40 is '('. For example, seq(1, 5) becomes SeqField(1, 5), with the numbers truncated
            // to int by the casts.
            if(tokens.ttype == 40) {
                tokens.nextToken();
                if(tokens.ttype != -2)
                    throw QueryParserException.create("Wait for index-number", tokens);
                int start = (int)tokens.nval;
                tokens.nextToken();
                // 44 is ','.
                if(tokens.ttype != 44)
                    throw QueryParserException.create("Wait for ','", tokens);
                tokens.nextToken();
                if(tokens.ttype != -2)
                    throw QueryParserException.create("Wait for index-number", tokens);
                int end = (int)tokens.nval;
                result.setSeq(new SeqField(start, end));
                tokens.nextToken();
                if(tokens.ttype != 41)
                    throw QueryParserException.create("Wait for ')'", tokens);
                tokens.nextToken();
                // distinct may follow the seq range, before the field list.
                if(tokens.ttype == -101 && "distinct".equals(tokens.sval)) {
	                result.setDistinct(true);
	                tokens.nextToken();
                }
                // 42 is '*', which stands for all fields in place of a list.
                if(tokens.ttype == 42) {
                    result.addField(new Field("*"));
                } else {
                    // The first field token is pushed back so parseSelectField reads it. Each ','
                    // then starts another field, and the first other token is pushed back for
                    // parseFrom.
                    tokens.pushBack();
                    parseSelectField(tokens, result);
                    tokens.nextToken();
                    for(; tokens.ttype == 44; tokens.nextToken())
                        parseSelectField(tokens, result);
                    tokens.pushBack();
                    return result;
                }
            } 
        } else {
        // Trace for "select limit 0 10 count(distinct id) as n": limit sets 0 and 10, count
        // becomes the function, distinct sets the flag, id is the single field, ')' closes it, and
        // n becomes the function alias.
        if(tokens.ttype == -101 && "count".equals(tokens.sval) || 
            "min".equals(tokens.sval) || "max".equals(tokens.sval) || 
            "avg".equals(tokens.sval) || "sum".equals(tokens.sval)) {
        	// The text is stored as read; Select matches function names ignoring case.
        	result.setFunction(tokens.sval);
            tokens.nextToken();
            if(tokens.ttype != 40)
                return result;
            tokens.nextToken();
            if(tokens.ttype == -101 && "distinct".equals(tokens.sval)) {
                result.setDistinct(true);
                tokens.nextToken();
            }
            if(tokens.ttype == 42) {
                result.addField(new Field("*"));
            } else {
            	tokens.pushBack();
                parseSelectField(tokens, result);
            }
            tokens.nextToken();
            // 41 is ')'. An aggregate takes exactly one field or '*'.
            if(tokens.ttype != 41)
                throw QueryParserException.create("Wait for ')'", tokens);
            alias = null;
            tokens.nextToken();
            // The function alias may follow as or stand alone. After as, either a -101 or a -3
            // token is taken.
            if(tokens.ttype == -101 && "as".equals(tokens.sval)) {
                tokens.nextToken();
                if(tokens.ttype == -101) {
                    alias = tokens.sval;                	
	                result.setFunctionAlias(alias);
                } else
                if(tokens.ttype == -3) {
                    alias = tokens.sval;
	                result.setFunctionAlias(alias);
                } else {
                    throw QueryParserException.create("Wait for alias", tokens);
                }
            } else
            if(tokens.ttype == -3) {
                alias = tokens.sval;
	            result.setFunctionAlias(alias);
            } else {
            	// Anything else belongs to the next clause, so it is pushed back.
            	tokens.pushBack();
            }
        } else {
	        // Plain form: an optional distinct, then '*' or comma-separated fields.
	        if(tokens.ttype == -101 && "distinct".equals(tokens.sval)) {
		        result.setDistinct(true);
		        tokens.nextToken();
	        }
	        if(tokens.ttype == 42) {
	            result.addField(new Field("*"));
	        } else {
		        tokens.pushBack();
		        parseSelectField(tokens, result);
				tokens.nextToken();
		        for(; tokens.ttype == 44; tokens.nextToken())
				    parseSelectField(tokens, result);
				tokens.pushBack();
	        }
		}
		}
        return result;
    }

    /**
     * Reads one field, a -3 or -102 token, plus an optional alias written as "as x" or just "x".
     * For example, "name as n" and "name n" both store alias n, while in "name," the comma is
     * pushed back and the alias stays null. After as, only a -3 token is accepted as alias.
     */
    protected Select parseSelectField(StreamKeywordTokenizer tokens, Select result) throws IOException {
        String field = null;
        String alias = null;
        tokens.nextToken();
        if(tokens.ttype != -3 && tokens.ttype != -102)
            throw QueryParserException.create("Wait for field", tokens);
        field = tokens.sval;
        tokens.nextToken();
        if(tokens.ttype == -101 && "as".equals(tokens.sval)) {
            tokens.nextToken();
            if(tokens.ttype != -3)
                throw QueryParserException.create("Wait for alias", tokens);
            alias = tokens.sval;
        } else
        if(tokens.ttype == -3) {
            alias = tokens.sval;
        } else {
            tokens.pushBack();
        }
        result.addField(new Field(field, alias), alias);
        return result;
    }

    /**
     * Reads "limit first last" as two numbers with no comma between them; "limit 10 20" gives
     * setLimit(10, 20). With no limit keyword, the token is pushed back and the Select is
     * unchanged.
     */
    protected Select parseSelectLimit(StreamKeywordTokenizer tokens, Select result) throws IOException {
        tokens.nextToken();
        if(tokens.ttype != -101 || !"limit".equals(tokens.sval)) {
        	tokens.pushBack();        
            return result;
        }
        if(tokens.nextToken() != -2)
            throw QueryParserException.create("Wait for number", tokens);
        int first = (int)tokens.nval;
        if(tokens.nextToken() != -2)
            throw QueryParserException.create("Wait for number", tokens);
        int last = (int)tokens.nval;
        result.setLimit(first, last);
        return result;
    }

    /**
     * Reads from followed by comma-separated sources. Without from, it pushes the token back and
     * returns an empty From.
     */
    protected From parseFrom(StreamKeywordTokenizer tokens) throws IOException {
        From result = new From();
        if(tokens.nextToken() != -101 || !"from".equals(tokens.sval)) {
            tokens.pushBack();
            return result;
        }
        parseFromSource(tokens, result);
        tokens.nextToken();
        for(; tokens.ttype == 44; tokens.nextToken())
            parseFromSource(tokens, result);
        tokens.pushBack();
        return result;
    }

    /**
     * Reads one source name with an optional alias, in the same "as x" or bare "x" forms as select
     * fields, and adds it to result. A token that is neither -3 nor -102 leads to a
     * QueryParserException.
     */
    protected From parseFromSource(StreamKeywordTokenizer tokens, From result) throws IOException {
        String source = null;
        String alias = null;
        tokens.nextToken();
        if(tokens.ttype != -3 && tokens.ttype != -102) {
	        if(tokens.ttype == -3 || tokens.ttype == 40) {
	            Query subquery = parseQuery(tokens);
	            result.addSource(new QuerySource(subquery), alias);
				tokens.nextToken();
	            if(tokens.ttype != -3 && tokens.ttype != 41)
	                throw QueryParserException.create("Wait for ')'", tokens);
			}
            throw QueryParserException.create("Wait for field", tokens);
        }
        source = tokens.sval;
        tokens.nextToken();
        if(tokens.ttype == -101 && "as".equals(tokens.sval)) {
            tokens.nextToken();
            if(tokens.ttype != -3)
                throw QueryParserException.create("Wait for alias", tokens);
            alias = tokens.sval;
        } else
        if(tokens.ttype == -3) {
            alias = tokens.sval;
        } else {
            tokens.pushBack();
        }
        result.addSource(source, alias);
        return result;
    }

    /**
     * Returns null, not an empty Where, when the where keyword is absent; otherwise the whole
     * condition becomes one Constraint tree.
     */
    protected Where parseWhere(StreamKeywordTokenizer tokens) throws IOException {
        Where result = null;
        if(tokens.nextToken() != -101 || !"where".equals(tokens.sval)) {
        	tokens.pushBack();
            return result;
        }
        result = new Where();
        result.setConstraint(parseWhereOr(tokens));
        return result;
    }

    /**
     * Lowest precedence: and-groups joined by or, folded to the left, so "a=1 or b=2 or c=3"
     * becomes or(or(a=1, b=2), c=3). The token that ends the loop is pushed back.
     */
    protected Constraint parseWhereOr(StreamKeywordTokenizer tokens) throws IOException {
        Constraint result = null;
        result = parseWhereAnd(tokens);
        while(tokens.nextToken() == -101 && "or".equals(tokens.sval)) {
            Constraint c2 = parseWhereAnd(tokens);
            Constraint tmp = new Constraint();
            tmp.setOperator("or");
            tmp.setLeftOperand(result);
            tmp.setRightOperand(c2);
            result = tmp;
        }

        tokens.pushBack();
        return result;
    }

    /**
     * Same left fold for and over not-terms. Since and sits below or, "a=1 or b=2 and c=3" becomes
     * or(a=1, and(b=2, c=3)).
     */
    protected Constraint parseWhereAnd(StreamKeywordTokenizer tokens) throws IOException {
        Constraint result = null;
        result = parseWhereNot(tokens);
        while(tokens.nextToken() == -101 && "and".equals(tokens.sval)) {
            Constraint c2 = parseWhereNot(tokens);
            Constraint tmp = new Constraint();
            tmp.setOperator("and");
            tmp.setLeftOperand(result);
            tmp.setRightOperand(c2);
            result = tmp;
        }

        tokens.pushBack();
        return result;
    }

    /**
     * A leading not wraps one constraint as the right operand only, with the left operand left
     * unset. not covers a single comparison or parenthesised group, so "not a=1 and b=2" negates
     * only a=1.
     */
    protected Constraint parseWhereNot(StreamKeywordTokenizer tokens) throws IOException {
        Constraint result = null;
        if(tokens.nextToken() == -101 && "not".equals(tokens.sval)) {
            Constraint c1 = parseWhereConstraint(tokens);
            result = new Constraint();
            result.setOperator("not");
            result.setRightOperand(c1);
        } else {
            tokens.pushBack();
            result = parseWhereConstraint(tokens);
        }
        return result;
    }

    /**
     * A '(' opens a nested or-expression that must close with ')'. Otherwise the constraint is
     * value, operator, value; "price >= 10" gives operator ">=", a Field on the left and Double
     * 10.0 on the right.
     */
    protected Constraint parseWhereConstraint(StreamKeywordTokenizer tokens) throws IOException {
        Constraint result = null;
        tokens.nextToken();
        if(tokens.ttype == 40) {
            result = parseWhereOr(tokens);
            tokens.nextToken();
            if(tokens.ttype != 41) {
                throw QueryParserException.create("Wait for ')'", tokens);
            }
        } else {
            tokens.pushBack();
            Object c1 =  parseWhereValue(tokens);
            String op = parseWhereOperator(tokens);
            Object c2 = parseWhereValue(tokens);
            result = new Constraint();
            result.setOperator(op);
            result.setLeftOperand(c1);
            result.setRightOperand(c2);
        }
        return result;
    }

    /**
     * Maps the next tokens to an operator string: '=' (61); '<' (60) or '>' (62), each optionally
     * followed by '='; '!' (33) then '='; or like, in, not like and not in. A '<' or '>' followed
     * by anything else pushes that token back, so '<' alone is valid, whereas '!' must be followed
     * by '='.
     */
    protected String parseWhereOperator(StreamKeywordTokenizer tokens) throws IOException {
        String result = "";
        tokens.nextToken();
        if(tokens.ttype == 61) {
            result = "=";
            return result;
        }
        if(tokens.ttype == 60) {
            result = "<";
            if(tokens.nextToken() == 61) {
                result = result + "=";
            } else {
                tokens.pushBack();
            }
            return result;
        }
        if(tokens.ttype == 62) {
            result = ">";
            if(tokens.nextToken() == 61) {
                result = result + "=";
            } else {
                tokens.pushBack();
            }
            return result;
        }
        if(tokens.ttype == 33) {
            if(tokens.nextToken() == 61) {
                result = "!=";
                return result;
            }
        } else
        if(tokens.ttype == -101) {
            if("not".equals(tokens.sval)) {
                // The trailing space keeps "not like" and "not in" as two words.
                result = "not ";
                tokens.nextToken();
            }
            if(tokens.ttype == -101) {
                if("like".equals(tokens.sval)) {
                    result = result + "like";
                    return result;
                }
                if("in".equals(tokens.sval)) {
                    result = result + "in";
                    return result;
                }
            }
        }
        // Reached for '!' without '=', for not without like or in, and for every other token.
        throw QueryParserException.create("Wait for operator", tokens);
    }

    /**
     * Converts one operand. A -102 or -3 token becomes a Field, a number a Double, '?' (63) a
     * QMark, a '"' (34) quoted string its text, true and false Booleans, and null a Java null. A
     * '(' starts a value list: "(1, 2, 2)" gives a HashSet holding 1.0 and 2.0, so duplicates
     * collapse and order is lost. Lists nest by recursion, but a select right after '(' is
     * refused.
     */
    protected Object parseWhereValue(StreamKeywordTokenizer tokens) throws IOException {
        tokens.nextToken();
        if(tokens.ttype == -102 || tokens.ttype == -3) {
			return new Field(tokens.sval);
		} else {
			if(tokens.ttype == -2)
				return new Double(tokens.nval);
			if(tokens.ttype == 63)
				return new QMark();
			if(tokens.ttype == 34)
				return tokens.sval;
			if(tokens.ttype == -101 && "true".equals(tokens.sval))
				return Boolean.TRUE;
			if(tokens.ttype == -101 && "false".equals(tokens.sval))
				return Boolean.FALSE;
			if(tokens.ttype == -101 && "null".equals(tokens.sval))
				return null;
			if(tokens.ttype == 40) {
				tokens.nextToken();
				if(tokens.ttype == -101 && "select".equals(tokens.sval)) {
					tokens.pushBack();
					throw QueryParserException.create("sub select in not allready supported", tokens);
				}
				tokens.pushBack();
				HashSet list = new HashSet();
				do {
					Object o = parseWhereValue(tokens);
					list.add(o);
					tokens.nextToken();
				} while(tokens.ttype == 44);
				// The list must close with ')' after the last value.
				if(tokens.ttype != 41)
					throw QueryParserException.create("Wait for and list char ')'", tokens);
				return list;
			}
		}
		throw QueryParserException.create("Wait for value", tokens);
	}

	/**
	 * Reads order by followed by comma-separated fields, each with an optional asc or desc. order
	 * must be followed by by. Returns null when no order keyword starts the clause.
	 */
	protected OrderBy parseOrderBy(StreamKeywordTokenizer tokens) throws IOException {
		OrderBy result = null;
		if(tokens.nextToken() == -101 && "order".equals(tokens.sval)) {
			tokens.nextToken();
			if(tokens.ttype == -101 && "by".equals(tokens.sval)) {
				result = new OrderBy();
				tokens.nextToken();
				if(tokens.ttype == -3 || tokens.ttype == -102) {
					Field field = new Field(tokens.sval);
					boolean order = parseOrderByAscDesc(tokens);
					result.addField(field, order);
					tokens.nextToken();
					// The loop header reads the token after each field and its direction; while
					// that token is ',', the body reads the next field.
					for (; tokens.ttype == 44; tokens.nextToken()) {
						tokens.nextToken();
						if(tokens.ttype != -3 && tokens.ttype != -102)
							throw QueryParserException.create("Wait for field", tokens);
						field = new Field(tokens.sval);
						order = parseOrderByAscDesc(tokens);
						result.addField(field, order);
					}
					return result;
				}
				throw QueryParserException.create("Wait for field", tokens);
			}
			throw QueryParserException.create("Wait for order by", tokens);
		}
		tokens.pushBack();
		return result;
	}

	/**
	 * Returns true for asc or when no direction is given, and false only for desc. A token that is
	 * neither is pushed back.
	 */
	protected boolean parseOrderByAscDesc(StreamKeywordTokenizer tokens) throws IOException {
		boolean result = true;
		tokens.nextToken();
		if(tokens.ttype == -101 && ("asc".equals(tokens.sval) || "desc".equals(tokens.sval))) {
			result = "asc".equals(tokens.sval);
		} else {
			tokens.pushBack();
		}
		return result;
	}
}
