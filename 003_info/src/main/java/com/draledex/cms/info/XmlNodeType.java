/*
 * Short codes for kinds of XML node, usable unqualified in every ValueInfo implementation because
 * ValueInfo extends this interface.
 */
package com.draledex.cms.info;

public interface XmlNodeType {

    /**
     * Codes 1 to 12 follow the numbering of the W3C DOM Node type codes.
     */
    public static final short XML_ELEMENT_NODE               = 1;    
    public static final short XML_ATTRIBUTE_NODE             = 2;    
    public static final short XML_TEXT_NODE                  = 3;    
    public static final short XML_CDATA_SECTION_NODE         = 4;    
    public static final short XML_ENTITY_REFERENCE_NODE      = 5;    
    public static final short XML_ENTITY_NODE                = 6;    
    public static final short XML_PROCESSING_INSTRUCTION_NODE = 7;    
    public static final short XML_COMMENT_NODE               = 8;    
    public static final short XML_DOCUMENT_NODE              = 9;    
    public static final short XML_DOCUMENT_TYPE_NODE         = 10;    
    public static final short XML_DOCUMENT_FRAGMENT_NODE     = 11;    
    public static final short XML_NOTATION_NODE              = 12;    

    /**
     * Kept far above that range, so these codes cannot clash with a DOM code.
     */
    public static final short XML_NAMESPACE_NODE              = 101;
    public static final short XML_UNKOWN_NODE                 = 999;

}
