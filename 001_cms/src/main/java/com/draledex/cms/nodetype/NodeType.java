/*
 * Describes one node type: its name, mixin flag and supertypes, plus its property and child-node
 * definitions, both all of them and only those it declares.
 */
package com.draledex.cms.nodetype;

public interface NodeType {

	String getName();

	boolean isNodeType(String nodeTypeName);

	boolean isMixin();

	boolean hasOrderableChildNodes();

	String getPrimaryItemName();

	NodeType[] getDeclaredSupertypes();

	PropertyDef[] getPropertyDefs();

	PropertyDef[] getDeclaredPropertyDefs();

	NodeDef[] getChildNodeDefs();

	NodeDef[] getDeclaredChildNodeDefs();
}
