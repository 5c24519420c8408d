/*
 * Credentials with a user id, a char-array password and named string attributes, serializable and
 * convertible to and from JDOM XML.
 */
package com.draledex.cms.info;

import com.draledex.cms.Credentials;

import java.io.Serializable;

public interface EDVCredentials extends Credentials, Serializable, EDVInfo
{
    public String getUserId();

    public char[] getPassword();

    public void setAttribute(String name, String value);

    public String getAttribute(String name);

    public void removeAttribute(String name);

    public String[] getAttributeNames();
}
