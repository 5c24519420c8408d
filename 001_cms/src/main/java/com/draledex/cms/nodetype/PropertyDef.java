/*
 * Definition of a property: its name, required type code, value constraints, default values and
 * flags.
 */
package com.draledex.cms.nodetype;

import com.draledex.cms.Value;

public interface PropertyDef {

	String getName();

	int getRequiredType();

	String[] getValueConstraints();

	Value[] getDefaultValues();

	boolean isAutoCreate();

	boolean isMandatory();

	boolean isMultiple();

	boolean isProtected();
}
