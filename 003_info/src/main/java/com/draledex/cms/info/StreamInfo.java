/*
 * Serializable contract for a binary value's content, exposed as a length and as a string that can
 * be read and replaced.
 */
package com.draledex.cms.info;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.ValueFormatException;

import java.io.Serializable;

public interface StreamInfo extends Serializable,EDVInfo
{
    public int getLenth();
    public String getValue();
    public void setValue (String value) throws ValueFormatException, IllegalStateException, RepositoryException;
}
