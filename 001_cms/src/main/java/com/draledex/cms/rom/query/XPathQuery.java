package com.draledex.cms.rom.query;

import com.draledex.cms.ItemExistsException;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.query.InvalidQueryException;
import com.draledex.cms.query.Query;
import com.draledex.cms.query.QueryResult;
import com.draledex.cms.rom.NodeImpl;
import com.draledex.cms.rom.ROMXPath;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.version.VersionException;
import com.draledex.xml.xpath.XPathException;

import java.util.ArrayList;

/**
 * Evaluates the statement against the workspace on every execute(); nothing is cached or saved
 * between calls.
 */
public class XPathQuery implements Query {
	private String langueage = "xpath";
	private String statement;
	private WorkspaceImpl workspace;

	public XPathQuery(WorkspaceImpl workspace, String statement) {
		this.workspace = workspace;
		this.statement = statement;
	}

	public String getStatement() {
		return statement;
	}

	public String getLanguage() {
		return langueage;
	}

	/**
	 * Saving queries is not supported; always throws an UnsupportedRepositoryOperationException.
	 * 
	 * @param absPath
	 *            an absolute path
	 * @throws UnsupportedRepositoryOperationException
	 *             always.
	 */
	public void save(String absPath)
			throws ItemExistsException,
				PathNotFoundException,
				VersionException,
				ConstraintViolationException,
				LockException,
				UnsupportedRepositoryOperationException,
				RepositoryException {
		throw new UnsupportedRepositoryOperationException("QueryImpl.ave(String absPath)");
	}

	/**
	 * Executes this query and returns a QueryResult holding the selected nodes.
	 * 
	 * @return a QueryResult
	 * @throws RepositoryException
	 *             if the XPath expression cannot be evaluated or another error occurs.
	 */
	public QueryResult execute() throws RepositoryException {
		try {
			ArrayList result = new ArrayList();
			// The expression is parsed and bound to the workspace here, so a bad statement fails
			// only when the query is executed.
			ROMXPath xpath = ROMXPath.createrROMXPath(statement, this.workspace);
			ItemInfo[] itemInfos = xpath.selectItems(this);
			for (int i = 0; i < itemInfos.length; i++) {
				// Only node items are kept; property items chosen by the expression are silently
				// dropped, so results are always nodes.
				if (itemInfos[i].isNode()) {
					NodeInfo nodeInfo = (NodeInfo) itemInfos[i];
					NodeImpl node = this.workspace.loadNode(nodeInfo);
					result.add(node);
				}
			}
			// The node list is wrapped in a fresh iterator, so each execute() returns an
			// independent result.
			return new QueryResultImpl(new NodeIteratorImpl(result));
		} catch (XPathException xe) {
			// An XPath that does not parse or convert is refused as an invalid query.
			throw new InvalidQueryException(xe.getMessage());
		}
	}

	/**
	 * Queries are never persisted; always throws an ItemNotFoundException.
	 * 
	 * @return never returns normally.
	 * @throws ItemNotFoundException
	 *             always.
	 */
	public String getPersistentQueryPath() throws ItemNotFoundException, RepositoryException {
		throw new ItemNotFoundException("QueryImpl.getPersistentQueryPath()");
	}

}
