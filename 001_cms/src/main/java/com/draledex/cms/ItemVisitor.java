/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.draledex.cms;

public interface ItemVisitor {
}
