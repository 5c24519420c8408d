/*
 * A version is a Node and declares no members of its own.
 */
package com.draledex.cms.version;

import com.draledex.cms.Node;

public interface Version extends Node {
}
