package com.draledex.cms.info.query;

import com.draledex.cms.info.EDVInfo;

import java.io.Serializable;

import org.jdom.Element;

/**
 * The info form of a query, for InfoBuilder.toXml(QueryInfo) and buildQueryInfo. No caller sets or reads any part
 * of it, so it carries none.
 */
public class QueryInfo implements EDVInfo, Serializable
{
    static final long serialVersionUID = 1L;

    public QueryInfo() {
    }

    public Element toXml() {
        // Always an empty queryInfo element.
        return new Element("queryInfo");
    }

    /**
     * Reads nothing; any attributes or children are ignored.
     */
    public void fromXml(Element element) {
    }
}
