/*
 * Local EJB view of session-flag storage. It declares create, update, store and delete, each for a
 * single SessionFlagOR or a Collection, along with delete by a uuid/name pair or by suid. Lookups
 * are by the same pair or by suid with an optional flag name. A second group works on a
 * delete-item tree keyed by suid or tuid. Every method declares EJBException.
 */
package com.draledex.cms.storage.impl.dao;

import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface SessionFlagLocal extends EJBLocalObject {
    public void create(SessionFlagOR obj) throws EJBException;

    public void create(Collection col) throws EJBException;

    public void update(SessionFlagOR obj) throws EJBException;

    public void update(Collection col) throws EJBException;

    public boolean exists(String uuid, String name) throws EJBException;

    public void store(SessionFlagOR obj) throws EJBException;

    public void store(Collection col) throws EJBException;

    public void delete(String uuid, String name) throws EJBException;

    public void delete(String suid) throws EJBException;

    public void delete(SessionFlagOR obj) throws EJBException;

    public void delete(Collection col) throws EJBException;

    /**
     * Looks up a single flag by the same uuid/name pair that exists and delete(String, String)
     * take.
     */
    public SessionFlagOR findByPrimaryKey(String uuid, String name) throws
            EJBException;

    public ArrayList findFlags(String suid) throws EJBException;

    public ArrayList findFlags(String suid, String flag_name) throws
            EJBException;

    //for session and transaction
    public ArrayList findDeleteItemBySuid(String suid) throws EJBException;

    public ArrayList findDeleteItemByTuid(String tuid) throws EJBException;

    /**
     * buidDeleteItemBySuid and buidDeleteItemByTuid pair with the two find methods above, one
     * keyed by suid and the other by tuid.
     */
    public void buidDeleteItemBySuid(String suid) throws EJBException;

    public void buidDeleteItemByTuid(String tuid) throws EJBException;

    public void addProperty2DeleteTree(int id, String uuid, String isDeep) throws
            EJBException;

    public void buidDeleteItemTree(int category, String suid, String tuid) throws
            EJBException;

    public void removeItemsByDeleteItemTreeBySuid(String suid) throws EJBException;

    public void removeItemsByDeleteItemTreeByTuid(String tuid) throws EJBException;

    public ArrayList findFileInDeleteItemTree(int id) throws EJBException;

    public void deletePropertyInDeleteItemTree(int id) throws EJBException;
}
