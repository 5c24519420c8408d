package com.draledex.cms.rom.query.sql.parser;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The sources (a node type name, a view name or a QuerySource) in query order, each with its
 * alias or null.
 */
public class From {
	/**
	 * The two lists run in parallel: aliases at index i belongs to sources at index i, so every
	 * change must touch both.
	 */
	protected ArrayList sources = new ArrayList();
	protected ArrayList aliases = new ArrayList();

	public void addSource(Object source, String alias) {
		sources.add(source);
		aliases.add(alias);
	}

	/**
	 * Only the first equal source is removed, along with its alias.
	 */
	public void removeSource(Object source) {
		int i = sources.indexOf(source);
		if (i >= 0) {
			sources.remove(i);
			aliases.remove(i);
		}
	}

	public String getAlias(Object source) {
		int i = sources.indexOf(source);
		return i < 0 ? null : (String) aliases.get(i);
	}

	/**
	 * The source named by an alias, or by its own name.
	 */
	public String getSource(String aliasOrName) {
		// Aliases are searched before source names, so an alias that equals another source's name
		// wins.
		int i = aliases.indexOf(aliasOrName);
		if (i < 0)
			i = sources.indexOf(aliasOrName);
		return i < 0 ? null : sources.get(i).toString();
	}

	/**
	 * A copy, so callers may add and remove sources while they iterate.
	 */
	public Collection getSources() {
		return new ArrayList(sources);
	}

	public String toString() {
		StringBuffer result = new StringBuffer("FROM");
		for (int i = 0; i < sources.size(); i++)
			result.append((i > 0 ? ", " : " ") + sources.get(i) + (aliases.get(i) != null ? " " + aliases.get(i) : ""));
		return result.toString();
	}
}
