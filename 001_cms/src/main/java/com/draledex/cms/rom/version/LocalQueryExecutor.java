/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package com.draledex.cms.rom.version;

public interface LocalQueryExecutor {

}
