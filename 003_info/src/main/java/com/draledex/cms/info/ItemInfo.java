/*
 * Holds the state shared by repository items: storage name, id, parent id, a qualified name whose
 * prefix ends at the first colon, a DOM node type code, a node type string and lifecycle bits in
 * flags. toXml writes only the storage name, parent id, id and qname as children of an "itemInfo"
 * element, and fromXml reads those four back, so the other fields keep their defaults in a rebuilt
 * copy. Subclasses call both methods first and then add their own children.
 */
package com.draledex.cms.info;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.util.UUIDGen;

import java.io.Serializable;

import org.jdom.Element;
import org.w3c.dom.DOMException;

public abstract class ItemInfo implements Serializable, EDVInfo {

	static final long serialVersionUID = -6316591992167219696L;

	/**
	 * Each state is its own bit and nothing in this class clears one, so created then modified
	 * gives 0x0002 | 0x0008 = 0x000A, and both isCreated and isModified return true.
	 */
	protected static final short STATE_NONE         = 0x0001;
	protected static final short STATE_CREATED      = 0x0002;
	protected static final short STATE_LOADED       = 0x0004;
	protected static final short STATE_MODIFIED     = 0x0008;
	protected static final short STATE_DELETED      = 0x0010;
	protected static final short STATE_DESTRUCTED   = 0x0020;

	private String storageName = null;
	private String puid = null;
	private String uuid = null;

	/**
	 * Stays 999 until a subclass constructor or setXmlNodeType assigns a DOM node type code.
	 */
	private short xmlNodeType = 999;

	private String loadedNodeType;

	private String qname = null;
	private short flags;

	/**
	 * All four children must be present, because getChild gives null for a missing one and getText
	 * is then called on it.
	 */
	public void fromXml(Element element) {
		
		storageName = element.getChild("storageName").getText();
		puid = element.getChild("puid").getText();
		uuid = element.getChild("uuid").getText();
		qname = element.getChild("qname").getText();
	}
	
	public Element toXml()
	{
		Element result = new Element("itemInfo");
		
		Element storageName_element = new Element("storageName");
		storageName_element.setText(storageName);
		result.addContent(storageName_element);
		
		Element puid_element = new Element("puid");
		puid_element.setText(puid);
		result.addContent(puid_element);
		
		Element uuid_element = new Element("uuid");
		uuid_element.setText(uuid);
		result.addContent(uuid_element);
		
		Element qname_element = new Element("qname");
		qname_element.setText(qname);
		result.addContent(qname_element);
		
		return result;
	}
	

	public abstract boolean isNode();

	public ItemInfo()
    {
		
	}
	public ItemInfo(String qname) {
		storageName = "dummy";
		this.uuid = UUIDGen.newUUID();
		this.qname = qname;
		this.flags = STATE_CREATED;
	}

	public ItemInfo(String storageName, String qname) {
		this.storageName = storageName;
		this.uuid = UUIDGen.newUUID();
		this.qname = qname;
		this.flags = STATE_CREATED;
	}

	public ItemInfo(String storageName, String uuid, String qname) {
		this.storageName = storageName;
		this.uuid = uuid;
		this.qname = qname;
		this.flags = STATE_LOADED;
	}

	public ItemInfo(String storageName, String uuid, String qname, String path, int xmlNodeType) {
		this.storageName = storageName;
		this.uuid = uuid;
		this.qname = qname;
		this.flags = STATE_LOADED;
	}

	public String getStorageName() {
		return storageName;
	}

	public void setStorageName(String name) {
		storageName = name;
	}

	/**
	 * new String copies the id text, so an id must be set first; a null id makes this throw
	 * NullPointerException.
	 */
	public String getId() {
		return new String(uuid);
	}

	public void setId(String id) {
		uuid = id;
	}

	/**
	 * puid is assigned only by setParentId and fromXml, so items built by the constructors throw
	 * here until one of those has run.
	 */
	public String getParentId() {
		return new String(puid);
	}

	public void setParentId(String id) {
		puid = id;
	}

	public String getName() {
		return new String(qname);
	}

	public void setName(String qname) {
		setModified();
		this.qname = qname;
	}

	/**
	 * Returns the whole qname when it has no prefix. For "dc:title" this gives "title", and for
	 * "title" it gives "title".
	 */
	public String getLocalName() {
		int index = qname.indexOf(':');
		return (index < 0) ? qname : qname.substring(index+1);
	}

	/**
	 * Splits at the first colon: "dc:title" gives "dc", "a:b:c" gives "a", and a name with no
	 * colon gives null.
	 */
	public String getPrefix() {
		int index = qname.indexOf(':');
		return (index < 0) ? null : qname.substring(0, index);
	}

	/**
	 * Keeps the local part and swaps only the prefix: on "dc:title", "x" gives "x:title", while
	 * null or "" gives "title"; the item is marked modified either way.
	 */
	public void setPrefix(String prefix) throws DOMException {
		setModified();
		if (prefix == null || prefix.length() == 0)
			qname = getLocalName();
		else
			qname = prefix + ":" + getLocalName();
	}

	public short getXmlNodeType() {
		return xmlNodeType;
	}

	public void setXmlNodeType(short xmlNodeType) {
		this.xmlNodeType = xmlNodeType;
	}

	/**
	 * checks if the other node is representing to the same underlying
	 * entity/row in the repository.
	 * @param other another NodeInfo instance
	 * @return true if uuid of the other node equals to the uuid of
	 * this node; otherwise, false.
	 */
	public boolean isSame(ItemInfo other) {
		return other.getId().equals(this.getId());
	}

	public boolean isCreated() {
		if ((flags & STATE_CREATED) != 0)
			return true;
		return false;
	}

	public boolean isLoaded() {
		if ((flags & STATE_LOADED) != 0)
			return true;
		return false;
	}

	public boolean isModified() {
		if ((flags & STATE_MODIFIED) != 0)
			return true;
		return false;
	}

	public boolean isDestructed() {
		if ((flags & STATE_DESTRUCTED) != 0)
			return true;
		return false;
	}

	public boolean isDeleted() {
		if ((flags & STATE_DELETED) != 0)
			return true;
		return false;
	}

	public final void setCreated() {
		flags |= STATE_CREATED;
	}

	public final void setModified() {
		flags |= STATE_MODIFIED;
	}

	public final void setDeleted() {
		flags |= STATE_DELETED;
	}

	public final void setDestructed() {
		flags |= STATE_DESTRUCTED;
	}

	public final void setSaved() {
		if ((flags & STATE_DELETED) == 0)
			flags |= STATE_DESTRUCTED;
		else
			flags |= STATE_LOADED;
	}

	/**
	 * @return the node type set through setNodeType, or null if none was set
	 */
	public String getNodeType() {
		return loadedNodeType;
	}

	/**
	 * sets the node type of the underlying node.
	 */
	public void setNodeType(String nodeType) {
		loadedNodeType = nodeType;
	}

	/**
	 * clones this ItemInfo to new storage (i.e. workspace).
	 * @param storageName new storage name
	 * @return cloned ItemInfo
	 */
	public ItemInfo clone(String storageName)
		throws RepositoryException {

		// Object.clone copies the fields shallowly, so the storage name is switched just before
		// the copy and put back right after it; the copy carries the new name, and every other
		// field, flags included, comes over as it stands.
		try {
	        String oldStorageName = getStorageName();
	        this.storageName = storageName;
	        ItemInfo clone = (ItemInfo)super.clone();
	        this.storageName = oldStorageName;
	        return clone;
        } catch (CloneNotSupportedException ce) {
        	throw new RepositoryException(ce);
        }
    }
}
