/*
 * Looks up a node type by name, iterates over all node types, and imports a new type from its XML
 * text. getNodeType raises NoSuchNodeTypeException for an unknown name. importType can fail on
 * I/O, malformed data, an existing item, a constraint or a lock.
 */
package com.draledex.cms.nodetype;

import java.io.IOException;

import com.draledex.cms.InvalidSerializedDataException;
import com.draledex.cms.ItemExistsException;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.lock.LockException;

public interface NodeTypeManager {

	NodeType getNodeType(String nodeTypeName) throws NoSuchNodeTypeException, RepositoryException;

	NodeTypeIterator getAllNodeTypes() throws RepositoryException;

	void importType(String nodeTypeXml) throws IOException, PathNotFoundException, ItemExistsException,
			ConstraintViolationException, InvalidSerializedDataException, LockException, RepositoryException;
}
