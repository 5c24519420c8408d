/*
 * Describes a node that points to another node by storage name and id, held in refStorage and
 * refId. The constructors also copy these into the base storage name and id. The XML adds
 * refStorage and refId children after the node's own, and fromXml reads them without comparing
 * them to the base values.
 */
package com.draledex.cms.info;

import com.draledex.cms.ValueFormatException;

import org.jdom.Element;

/**
 * 
 * ReferenceInfo 
 * A reference to an existing node of the storage.
 *
 */
public class ReferenceInfo extends NodeInfo implements EDVInfo {

	private String refStorage,refId;
	public ReferenceInfo() {
		refStorage = null;
		refId = null;
	}

	@Override
	public Element toXml() {
		Element result = super.toXml();
		
		Element refStorage_element = new Element("refStorage");
		refStorage_element.setText(this.refStorage);
		result.addContent(refStorage_element);
		
		Element refId_element = new Element("refId");
		refId_element.setText(this.refId);
		result.addContent(refId_element);
		
		return result;
	}

	@Override
	public void fromXml(Element element) {
		
		super.fromXml(element);
		
		refStorage = element.getChild("refStorage").getText();
		refId = element.getChild("refId").getText();

	}
	
	/**
	 * split drops trailing empty parts, and anything past the second part is ignored: "ws1;abc"
	 * gives "ws1" and "abc", "a;b;c" gives "a" and "b", ";abc" gives "" and "abc", and "ws1;"
	 * throws. The parsed parts then overwrite the storage name and id given to super, while the
	 * name stays "qname".
	 */
	public ReferenceInfo(String data) throws ValueFormatException {
		super("storage", "id", "qname");
				
		//ref data is parsed like "storage;id"
		String [] ds = data.split(";");
		if(ds.length < 2) throw new ValueFormatException("ReferenceInfo must have two parts divided by ';'");
		
		refStorage = ds[0];
		refId = ds[1];
		
		super.setStorageName(refStorage);
		super.setId(refId);
	}

	/**
	 * The name is empty, and the reference equals the base storage name and id.
	 */
	public ReferenceInfo(String storage, String id) {
		super(storage, id, "");
		this.refStorage = storage;
		this.refId = id;
	}
	
	/**
	 * @return storage name
	 */
	public String getReferenceStorage() {
		return refStorage;
	}
	
	/**
	 * @return node id
	 */
	public String getReferenceId() {
		return refId;
	}
}
