/*
 * Definition of a child node: its name, its flags, and its default and required primary types.
 */
package com.draledex.cms.nodetype;

public interface NodeDef {

	String getName();

	boolean isAutoCreate();

	boolean isMandatory();

	boolean isProtected();

	boolean allowSameNameSibs();

	NodeType getDefaultPrimaryType();

	NodeType[] getRequiredPrimaryTypes();
}
