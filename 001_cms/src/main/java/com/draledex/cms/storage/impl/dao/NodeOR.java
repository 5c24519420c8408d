package com.draledex.cms.storage.impl.dao;

/**
 * One row of the NODE table. ID is the numeric key as text, PUID the parent node's UUID.
 */
public class NodeOR extends ItemOR {
}
