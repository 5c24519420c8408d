/*
 * Marks a type that can hand out its Context through getContext.
 */
package com.draledex.cms.driver;

import com.draledex.cms.info.Context;

public interface ContextOwner {
	public Context getContext();
}
