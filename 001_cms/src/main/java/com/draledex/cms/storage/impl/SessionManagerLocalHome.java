/*
 * Local home that the container implements to hand out SessionManagerLocal references.
 */
package com.draledex.cms.storage.impl;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface SessionManagerLocalHome extends EJBLocalHome {
   SessionManagerLocal create() throws CreateException;
}
