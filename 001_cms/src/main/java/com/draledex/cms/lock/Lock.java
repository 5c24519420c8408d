/*
 * Marker interface for a lock; it declares no methods.
 */
package com.draledex.cms.lock;

public interface Lock {
}
