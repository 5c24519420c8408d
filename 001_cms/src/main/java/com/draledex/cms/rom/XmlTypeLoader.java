/*
 * An empty interface that only extends Cloneable and declares no methods of its own.
 */
package com.draledex.cms.rom;

public interface XmlTypeLoader
		extends Cloneable {
}
