/*
 * Exposes its contents only as an array of PropertyInfo values.
 */
package com.draledex.cms;

import com.draledex.cms.info.PropertyInfo;

public interface PropertySet {

	PropertyInfo[] getPropertyInfos();
}
