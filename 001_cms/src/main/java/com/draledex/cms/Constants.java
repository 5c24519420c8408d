/*
 * Collects the string names and numeric flags the repository engine shares: service names, session
 * and transaction prefixes, node type names, and the property and child node names each system
 * node type defines, followed by book and bill content types and transaction state bits. Node type
 * names carry an "nt:" or "mix:" prefix, while system property and child node names carry the
 * "edv:" prefix, typed out in each literal. Every field is a compile-time constant, so a class
 * that reads one gets the value inlined, and a changed value only reaches classes that are
 * recompiled.
 */
package com.draledex.cms;

/**
 * [시스템] 각종 상수를 정의한다.
 */
public interface Constants {

    public static final String  EXC_NAME                            = "EDVEngine";
    public static final String  SERVICE_NAMESPACECACHE              = "NameSapceCacheService";
    public static final String  SERVICE_NODETYPECACHE               = "NodeTypeCacheService";
    public static final String  SERVICE_SERVICEINTERNALMANAGER      = "ServiceInternalManager";

    /**
     * The session and transaction prefixes extend the default one by a single letter, so a check
     * that only tests whether a name starts with the default prefix matches all three.
     */
    public static final String  SYSTEM_PREFIX_DEFAULT               = "edv";
    public static final String  SYSTEM_PREFIX_SESSION               = "edvs";
    public static final String  SYSTEM_PREFIX_TRANSACTION           = "edvt";
    /**
     * Aliases the default prefix, so it evaluates to "edv" and follows any change to
     * SYSTEM_PREFIX_DEFAULT; the "edv:" literals further down do not follow such a change, since
     * they repeat the text instead of referring to the constant.
     */
    public static final String  SYSTEM_PREFIX_NODETYPE              = SYSTEM_PREFIX_DEFAULT;

    /**
     * The prefix before the colon is part of each node type value, so a comparison needs the full
     * "nt:..." string, not the local name alone.
     */
    public static final String  SYSTEM_NODETYPE_BASE                = "nt:base";
    public static final String  SYSTEM_NODETYPE_UNSTRUCTURED        = "nt:unstructured";
    public static final String  SYSTEM_NODETYPE_NODETYPE            = "nt:nodeType";
    public static final String  SYSTEM_NODETYPE_PROPERTYDEF         = "nt:propertyDef";
    public static final String  SYSTEM_NODETYPE_CHILDNODEDEF        = "nt:childNodeDef";
    public static final String  SYSTEM_NODETYPE_QUERY               = "nt:query";
    public static final String  SYSTEM_NODETYPE_REPOSITORY          = "nt:repository";
    public static final String  SYSTEM_NODETYPE_WORKSPACE           = "nt:workspace";
    public static final String  SYSTEM_NODETYPE_WORKSPACE_ROOT      = "nt:root";
    public static final String  SYSTEM_NODETYPE_PROXY               = "nt:proxy";
    public static final String  SYSTEM_NODETYPE_ROUTER              = "nt:router";
    
    /**
     * This value is repeated in SYSTEM_REFERENCEABLE_MIX, and likewise SYSTEM_NODETYPE_REFERENCIS
     * equals SYSTEM_REFERENCIS_NT and SYSTEM_NODETYPE_VERSIONABLE equals SYSTEM_VERSIONABLE_MIX;
     * each pair is two separate literals, so editing one without the other makes code using the
     * two names disagree.
     */
    public static final String  SYSTEM_NODETYPE_REFERENCEABLE      = "mix:refrenceable";     
    public static final String  SYSTEM_NODETYPE_REFERENCIS         = "nt:refrencis";
    public static final String  SYSTEM_NODETYPE_LOCKABLE           = "mix:lockable";
    public static final String  SYSTEM_NODETYPE_VERSIONABLE        = "mix:versionable";
    
    public static final String  SYSTEM_ALL                          = "*";
    
    /**
     * Among the system constants, property and child node names start with "edv:" while node type
     * names start with "nt:" or "mix:", so the prefix alone tells the two kinds of name apart.
     */
    public static final String  SYSTEM_PROPERTY_PRIMARYTYPE         = "edv:primaryType";
    public static final String  SYSTEM_PROPERTY_MIXINNODETYPES      = "edv:mixinTypes";
    public static final String  SYSTEM_PROPERTY_QUERY_RESULT        = "edv:result";
    public static final String  SYSTEM_PROPERTY_QUERY_STATEMENT     = "edv:statement";
    public static final String  SYSTEM_PROPERTY_QUERY_LANGUA        = "edv:language";
    
    public static final String  SYSTEM_PROPERTY_LOCKOWNER           = "edv:lockOwner";
    public static final String  SYSTEM_PROPERTY_LOCKISDEEP          = "edv:lockIsDeep";
    public static final String  SYSTEM_PROPERTY_LOCKTOKEN           = "edv:lockToken";

    public static final String  SYSTEM_PROPERTY_OWNERID             = "edv:ownerId";
    public static final String  SYSTEM_PROPERTY_OWNERPASS           = "edv:ownerPass";

    public static final String  SYSTEM_WORKSPACE_NODE_NODETYPES         = "edv:nodeTypes";
    public static final String  SYSTEM_WORKSPACE_NODE_TRANSACTIONS      = "edv:transactions";

    public static final String  SYSTEM_WORKSPACE_NODE_SESSIONS          = "edv:sessions";
    public static final String  SYSTEM_WORKSPACE_NODE_SYSTEM            = "edv:system";
    public static final String  SYSTEM_WORKSPACE_NODE_USERS             = "edv:users";

    public static final String  SYSTEM_WORKSPACE_NODE_ROOT              = "edv:root";
    
    public static final String  SYSTEM_REPOSITORY                       = "edv:repository";
    public static final String  SYSTEM_REPOSITORY_VERSIONSTORAGE        = "edv:versionStorage";
    
    /**
     * SYSTEM_USERS_USER has the same value as SYSTEM_VERSIONABLE_PROPERTYDEF_USER, so "edv:user"
     * can only be told apart by the node type it appears under.
     */
    public static final String  SYSTEM_USERS_USER                       = "edv:user";
    public static final String  SYSTEM_USER_NT                          = "nt:user";
    public static final String  SYSTEM_USER_ID                          = "edv:id";
    public static final String  SYSTEM_USER_PASS                        = "edv:pass";

    /**
     * From here each group is named SYSTEM_<type>_NT or _MIX for the node type, _PROPERTYDEF_ for
     * its property names and _CHILDNODEDEF_ for its child node names, so every name one node type
     * defines shares one constant prefix.
     */
    public static final String  SYSTEM_REFERENCEABLE_MIX                   = "mix:refrenceable";
    public static final String  SYSTEM_REFERENCEABLE_CHILDNODEDEF_REFERENCIS = "edv:referencis";

    public static final String  SYSTEM_REFERENCIS_NT                                = "nt:refrencis";
    public static final String  SYSTEM_REFERENCIS_PROPERTYDEF_REFERENCE             = "edv:reference";
    
    public static final String  SYSTEM_FROZENPROPERTY_NT                            = "nt:frozenProperty";
    /**
     * Shares "edv:frozenUuid" with SYSTEM_FROZENNODE_PROPERTYDEF_FROZENUUID, and the next line's
     * "edv:frozenProperty" is also the value of
     * SYSTEM_FROZENNODE_CHILDNODEDEF_FROZENCHILDPROPERTY, so one name serves as a property on one
     * type and a child node on the other.
     */
    public static final String  SYSTEM_FROZENPROPERTY_PROPERTYDEF_FROZENUUID        = "edv:frozenUuid";
    public static final String  SYSTEM_FROZENPROPERTY_PROPERTYDEF_FROZENPROPERTY   = "edv:frozenProperty";    
    
    public static final String  SYSTEM_FROZENNODE_NT                               = "nt:frozenNode";
    public static final String  SYSTEM_FROZENNODE_PROPERTYDEF_FROZENPRIMARYTYPE    = "edv:frozenPrimaryType";
    public static final String  SYSTEM_FROZENNODE_PROPERTYDEF_FROZENMIXINTYPES      = "edv:frozenMixinTypes";
    public static final String  SYSTEM_FROZENNODE_PROPERTYDEF_FROZENUUID            = "edv:frozenUuid";
    public static final String  SYSTEM_FROZENNODE_CHILDNODEDEF_FROZENCHILDPROPERTY = "edv:frozenProperty";
    /**
     * "edv:frozenNode" is also SYSTEM_VERSION_CHILDNODEDEF_FROZENNODE, so nt:frozenNode and
     * nt:version both define a child with this name.
     */
    public static final String  SYSTEM_FROZENNODE_CHILDNODEDEF_FROZENCHILDNODE     = "edv:frozenNode";
    public static final String  SYSTEM_FROZENNODE_CHILDNODEDEF_VERSIONEDNODE       = "edv:versionedNode";
    

    public static final String  SYSTEM_VERSION_NT                                   = "nt:version";
    /**
     * "edv:name" and "edv:created" recur in the version label group, and "edv:predecessors" recurs
     * as SYSTEM_VERSIONABLE_PROPERTYDEF_PREDECESSORS; a search by value finds all of them, while a
     * search by constant name finds only one.
     */
    public static final String  SYSTEM_VERSION_PROPERTYDEF_NAME                     = "edv:name";
    public static final String  SYSTEM_VERSION_PROPERTYDEF_CREATED                  = "edv:created";
    public static final String  SYSTEM_VERSION_PROPERTYDEF_PREDECESSORS             = "edv:predecessors";
    public static final String  SYSTEM_VERSION_PROPERTYDEF_SUCCESSORS               = "edv:successors";
    
    public static final String SYSTEM_VERSION_CHILDNODEDEF_FROZENNODE                = "edv:frozenNode";
            
    public static final String  SYSTEM_VERSIONLABEL_NT                              = "nt:versionLabel";
    public static final String  SYSTEM_VERSIONLABEL_PROPERTYDEF_NAME                = "edv:name";
    public static final String  SYSTEM_VERSIONLABEL_PROPERTYDEF_CREATED             = "edv:created";
    public static final String  SYSTEM_VERSIONLABEL_PROPERTYDEF_DESCRIPTION         = "edv:description";
    /**
     * Same string as SYSTEM_VERSIONHISTORY_CHILDNODEDEF_VERSIONS, so "edv:version" is a property
     * on nt:versionLabel and a child node name on nt:versionHistory.
     */
    public static final String  SYSTEM_VERSIONLABEL_PROPERTYDEF_VERSION             = "edv:version";

    public static final String  SYSTEM_VERSIONLABELS_NT                             = "nt:versionLabels"; 
    public static final String  SYSTEM_VERSIONLABELS_CHILDNODEDEF_LABEL             = "edv:versionLabel";
    
    public static final String  SYSTEM_VERSIONHISTORY_NT                            = "nt:versionHistory";
    public static final String  SYSTEM_VERSIONHISTORY_PROPERTYDEF_ROOTVERION        = "edv:rootVersion";
    public static final String  SYSTEM_VERSIONHISTORY_CHILDNODEDEF_LABELS           = "edv:versionLabels";
    public static final String  SYSTEM_VERSIONHISTORY_CHILDNODEDEF_VERSIONS         = "edv:version";

    public static final String  SYSTEM_VERSIONSTORAGE_NT                            = "nt:versionStorage";
    /**
     * Equals SYSTEM_VERSIONABLE_PROPERTYDEF_HISTORY: "edv:versionHistory" names child nodes of
     * nt:versionStorage and a property of mix:versionable.
     */
    public static final String  SYSTEM_VERSIONSTORAGE_CHILDNODEDEF_HISTORY          = "edv:versionHistory";
    
    public static final String  SYSTEM_VERSIONEDCHILD_NT                            = "nt:versionedChild";
    public static final String  SYSTEM_VERSIONEDCHILD_PROPERTYDEF_CHILD             = "edv:child";
    
    public static final String  SYSTEM_VERSIONABLE_MIX                              = "mix:versionable";
    public static final String  SYSTEM_VERSIONABLE_PROPERTYDEF_HISTORY              = "edv:versionHistory";
    public static final String  SYSTEM_VERSIONABLE_PROPERTYDEF_BASE                 = "edv:baseVersion";
    public static final String  SYSTEM_VERSIONABLE_PROPERTYDEF_ISCHECKEDOUT         = "edv:isCheckedOut";    
    public static final String  SYSTEM_VERSIONABLE_PROPERTYDEF_USER                 = "edv:user";
    public static final String  SYSTEM_VERSIONABLE_PROPERTYDEF_PREDECESSORS         = "edv:predecessors";
    public static final String  SYSTEM_VERSIONABLE_PROPERTYDEF_MERGEFAILED          = "edv:mergeFailed";
    
    public static final String  SYSTEM_FILE_NT                                      = "nt:file";
    public static final String  SYSTEM_FILE_PROPERTYDEF_DISPLAYNAME                 = "edv:displayname";
    public static final String  SYSTEM_FILE_PROPERTYDEF_REALNAME                    = "edv:realname";
    public static final String  SYSTEM_FILE_PROPERTYDEF_EXTENSION                   = "edv:extension";
    public static final String  SYSTEM_FILE_PROPERTYDEF_DISPLAYAPP                  = "edv:dispayApp";
    public static final String  SYSTEM_FILE_PROPERTYDEF_EDITAPP                     = "edv:editApp";
    public static final String  SYSTEM_FILE_PROPERTYDEF_STREAM                      = "edv:stream";
    
    public static final String  SYSTEM_FILELIST_NT                                  = "nt:fileList";
    public static final String  SYSTEM_FILELIST_CHILDNODEDEF_FILE                   = "edv:file";
   
    /**
     * The book and bill groups below leave the "edv" scheme: their node types still use "nt:", but
     * item and property names carry their own prefixes, which none of the prefix constants above
     * produce.
     */
    public static final String  KYOBO_NODETYPE_BOOK                 = "nt:book";
    public static final String  KYOBO_NODETYPE_BOOKCONTAINER        = "nt:container";
    public static final String  KYOBO_BOOK                          = "kyobo:book";
    public static final String  KYOBO_BOOK_ID                       = "kyobo:id";
    public static final String  KYOBO_BOOK_NAME                     = "kyobo:name";
    public static final String  KYOBO_BOOK_PDF                      = "kyobo:pdf";
    public static final String  KYOBO_BOOK_IDX                      = "kyobo:idx";
    
    public static final String  NA_NODETYPE_BILL                    = "nt:bill";
    public static final String  NA_NODETYPE_BILLCONTAINER           = "nt:billcontainer";
    public static final String  NA_BILLCONTAINER                    = "na:billcontainer";
    public static final String  NA_BILL                             = "na:bill";
    public static final String  NA_BILL_ID                          = "na:id";
    public static final String  NA_BILL_CLASS                       = "na:class";
    public static final String  NA_BILL_NAME                        = "na:name";
    public static final String  NA_BILL_INITIATOR                   = "na:initiator";
    public static final String  NA_BILL_ALIAS                       = "na:alias";
    public static final String  NA_BILL_DATE                        = "na:date";
    public static final String  NA_BILL_PDF                         = "na:pdf";
    
    public static final String SYSTEM_WORKSPACE_ID = "00000000-0000-0000-0000-000000000000";

    /**
     * Each transaction state value is a single distinct bit, so states can be combined with | and
     * tested with &: INSERT | UPDATED gives 0x10800 (67584), masking that with INSERT gives
     * 0x0800, which is non-zero, and masking it with DELETE gives 0.
     */
    public static final int STATE_TRANSACTION_INSERT            = 0x0800; // 2048
    public static final int STATE_TRANSACTION_DELETE            = 0x1000; // 4096
    public static final int STATE_TRANSACTION_UPDATE            = 0x2000; // 8192
    /**
     * The move flags sit at 0x40000 and 0x80000, above every other flag, so the listing order here
     * does not follow bit order; a new flag needs a bit none of these eight uses, or combined
     * states become ambiguous.
     */
    public static final int STATE_TRANSACTION_MOVE              = 0x40000; // 262144
    public static final int STATE_TRANSACTION_INSERTED          = 0x4000; // 16384
    public static final int STATE_TRANSACTION_DELETED           = 0x8000; // 32768
    public static final int STATE_TRANSACTION_UPDATED           = 0x10000; // 65536
    public static final int STATE_TRANSACTION_MOVED             = 0x80000; // 524288

}
