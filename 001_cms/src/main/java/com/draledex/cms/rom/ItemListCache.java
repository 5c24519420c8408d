package com.draledex.cms.rom;

/**
 * Remembers the last child fetched by index so that nearby lookups need not rescan; -1 marks a
 * value not yet computed.
 */
public class ItemListCache {
    
    int fLength = -1;                   // The number of children of this node.    
    int fChildIndex = -1;               // Last requested child index
   
    ChildItem fChild;                   // transient -- last requested child
    ParentItem fOwner;
    ItemListCache next; 

	ItemListCache(ParentItem owner) {
		fOwner = owner;
	}

}
