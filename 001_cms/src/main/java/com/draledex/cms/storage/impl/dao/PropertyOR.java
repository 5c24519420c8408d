package com.draledex.cms.storage.impl.dao;

/**
 * One row of the PROPERTY table. ID is the numeric key as text, PUID the owner node's UUID.
 */
public class PropertyOR extends ItemOR {
}
