/*
 * Declares the local EJB business methods over VALUE rows. Each write comes in a single-row form
 * and in a Collection form, and a row can be checked for, looked up or deleted by its text ID.
 */
package com.draledex.cms.storage.impl.dao;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Local view of ValueBean: the VALUE row of a property, keyed by the property's numeric ID.
 */
public interface ValueLocal extends EJBLocalObject {
    public void create(ValueOR obj) throws EJBException;

    public void create(Collection col) throws EJBException;

    public void update(ValueOR obj) throws EJBException;

    public void update(Collection col) throws EJBException;

    /**
     * The key is the text ID that ValueOR.getId carries, the property's numeric ID as a string.
     */
    public boolean exists(String id) throws EJBException;

    public void store(ValueOR obj) throws EJBException;

    public void store(Collection col) throws EJBException;

    public void delete(String id) throws EJBException;

    public void delete(ValueOR obj) throws EJBException;

    public void delete(Collection col) throws EJBException;

    /**
     * Looks up one VALUE row by the owning property's ID, given as text.
     */
    public ValueOR findByPrimaryKey(String id) throws EJBException;
}
