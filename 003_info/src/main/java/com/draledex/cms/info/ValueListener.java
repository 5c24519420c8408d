/*
 * Callback with one method, which is passed the value whose contents changed.
 */
package com.draledex.cms.info;

public interface ValueListener {
   public void notifyChange(ValueInfo valueInfo);
}
