/*
 * Contract for one typed repository value: typed getters, raw string access through getValue and
 * setValue, a length, listener registration and a copy method. Because it extends ValueType and
 * XmlNodeType, their constants are in scope in every implementation, as SimpleValueInfo shows by
 * using PROPERTY_* unqualified. In SimpleValueInfo each typed getter throws ValueFormatException
 * when the stored type differs, while getValue and setValue apply no such check.
 */
package com.draledex.cms.info;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.ValueFormatException;

import java.io.Serializable;
import java.util.Calendar;

public interface ValueInfo extends Serializable, ValueType, XmlNodeType,EDVInfo {
	public void addListener(ValueListener ValueListener)	;
	public void removeListener(ValueListener ValueListener)	;

	/**
	 * In SimpleValueInfo this is -1 when no value is stored.
	 */
	public int getLength()	;
	public int getType()    ;

    public ReferenceInfo  getReference() throws ValueFormatException, IllegalStateException, RepositoryException        ;
    public String   getString() throws ValueFormatException, IllegalStateException, RepositoryException         ;
    public long     getLong() throws ValueFormatException, IllegalStateException, RepositoryException         ;
    public int     getInteger() throws ValueFormatException, IllegalStateException, RepositoryException         ;
    public double   getDouble() throws ValueFormatException, IllegalStateException, RepositoryException              ;
    public Calendar getDate() throws ValueFormatException, IllegalStateException, RepositoryException                 ;
    public boolean  getBoolean() throws ValueFormatException, IllegalStateException, RepositoryException            ;
    public StreamInfo    getStreamInfo() throws ValueFormatException, IllegalStateException, RepositoryException                ;
    public boolean   isStream() throws ValueFormatException, IllegalStateException, RepositoryException           ;

    public String   getValue();
    public void     setValue (String value) throws ValueFormatException, IllegalStateException, RepositoryException  ;

    /**
     * SimpleValueInfo returns a shallow copy here.
     */
    public ValueInfo cloneValueInfo() throws ValueFormatException,IllegalStateException, RepositoryException    	;
}
