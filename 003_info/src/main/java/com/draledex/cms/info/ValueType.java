/*
 * Integer codes for a value's type; SimpleValueInfo stores one and checks it in each of its typed
 * getters and setters.
 */
package com.draledex.cms.info;

public interface ValueType {
    
    /**
     * Zero, the type of a SimpleValueInfo built with no arguments.
     */
    public static final int PROPERTY_UNDEFINED     = 0;
    public static final int PROPERTY_STRING        = 1 ;
    public static final int PROPERTY_BINARY        = 2;
    public static final int PROPERTY_LONG          = 3;
    public static final int PROPERTY_DOUBLE        = 4;
    public static final int PROPERTY_DATE          = 5;
    public static final int PROPERTY_BOOLEAN       = 6;
    public static final int PROPERTY_NAME          = 7;
    public static final int PROPERTY_PATH          = 8;
    public static final int PROPERTY_REFERENCE     = 9;
    

}
