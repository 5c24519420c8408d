/*
 * Shared constants for the storage layer: a service name, the "edv" system prefix and empty-value
 * marker, session flag types and numeric item-state codes.
 */
package com.draledex.cms.storage.impl;

public class Constants {

    public static final String SERVICE_NAMESPACECACHE = "NameSapceCacheService";

    public static final String SYSTEM_FLAG_NONE = "00000000-0000-0000-0000-000000000000";

    public static final String SYSTEM_PREFIX = "edv";

    public static final String SYSTEM_URL = "http://www.draledex.co.kr/cms";

    /**
     * Written as SYSTEM_PREFIX plus a colon, the same form as the "edv:CURRENTSESSIONCOUNT" key
     * the file storage selector reads.
     */
    public static final String VALUE_EMPTY = "edv:empty";

    public static final String DEFAULT_PREFIX = "default_prefix";

    /**
     * One-letter codes telling whether a session flag refers to a node or a property.
     */
    public static final String SESSION_FLAG_TYPE_NODE = "N";

    public static final String SESSION_FLAG_TYPE_PROPERTY = "P";

    /**
     * The tens digit of each state code gives its group and the units digit its operation: 1x
     * session, 2x session -ED form, 3x transaction, 4x transaction -ED form, and units 1 insert, 2
     * delete, 3 update, 4 move. So 43 is STATE_TRANSACTION_UPDATED, and STATE_NONE (0) belongs to
     * no group.
     */
    public static final int    STATE_NONE = 0;

    public static final int    STATE_SESSION_INSERT = 11;

    public static final int    STATE_SESSION_DELETE = 12;

    public static final int    STATE_SESSION_UPDATE = 13;

    public static final int    STATE_SESSION_MOVE = 14;

    public static final int    STATE_SESSION_INSERTED = 21;

    public static final int    STATE_SESSION_DELETED = 22;

    public static final int    STATE_SESSION_UPDATED = 23;

    public static final int    STATE_SESSION_MOVED = 24;

    public static final int    STATE_TRANSACTION_INSERT = 31;

    public static final int    STATE_TRANSACTION_DELETE = 32;

    public static final int    STATE_TRANSACTION_UPDATE = 33;

    public static final int    STATE_TRANSACTION_MOVE = 34;

    public static final int    STATE_TRANSACTION_INSERTED = 41;

    public static final int    STATE_TRANSACTION_DELETED = 42;

    public static final int    STATE_TRANSACTION_UPDATED = 43;

    public static final int    STATE_TRANSACTION_MOVED = 44;

}
