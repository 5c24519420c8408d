/*
 * Defines a property: its name, an integer required type, a multiple-values flag, default values
 * as ValueInfo objects and value constraints as plain strings, on top of ItemDefInfo's flags.
 * toXml appends three text children and two wrappers, nesting each default value's own XML inside
 * a defaultValue element; fromXml rebuilds defaults as SimpleValueInfo objects and reads
 * constraints as text. The semicolon setters replace a whole list. setDefaultValuesWithColon tags
 * each new value with the current requiredType, so the type must already be set when it is called.
 */
package com.draledex.cms.info.nodetype;

import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.SimpleValueInfo;
import com.draledex.cms.info.ValueInfo;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class PropertyDefInfo extends ItemDefInfo {
	/**
	 * Passed upward as the item name by most constructors; the property's own name is kept in
	 * propertyDefName.
	 */
	private static final String NODENAME="nt:propertyDef";
	
	private String      propertyDefName;
	/**
	 * Integer type code, serialized as decimal text; 0 from the storage-name, uuid and qname
	 * constructor, and handed to each SimpleValueInfo built by setDefaultValuesWithColon.
	 */
	private int         requiredType;
	private boolean     isMultiple;
	/**
	 * Entries added by fromXml and setDefaultValuesWithColon are SimpleValueInfo; addDefaultValue
	 * and setDefaultValues accept any ValueInfo.
	 */
	private ArrayList   defaultValues    = new ArrayList();
	private ArrayList   valueConstraints = new ArrayList();
	
	public PropertyDefInfo() { 
	}
	
	
	
	@Override
	public void fromXml(Element element) {
		// Runs ItemDefInfo's parsing first; both wrappers must be present or getChild returns null
		// and the loop setup throws NullPointerException.
		super.fromXml(element);		
		propertyDefName = element.getChild("propertyDefName").getText();
		requiredType = Integer.parseInt(element.getChild("requiredType").getText());
		isMultiple = Boolean.parseBoolean(element.getChild("isMultiple").getText());
		
		// propertyValueInfo 생성
		List defaultValue_list = element.getChild("defaultValues").getChildren("defaultValue");
		
		for(int i=0; i<defaultValue_list.size(); i++){
			Element defaultValue_element = (Element)defaultValue_list.get(i);
			SimpleValueInfo valueInfo = new SimpleValueInfo();
			// The value's element sits one level inside defaultValue, mirroring how toXml wraps
			// valueInfo.toXml().
			valueInfo.fromXml(defaultValue_element.getChild("simpleValueInfo"));
			
			addDefaultValue(valueInfo);
		}
		//--------------------------
		
		// valueConstraint 설정
		List valueConstraint_list = element.getChild("valueConstraints").getChildren("valueConstraint");
		
		
		for(int i=0; i<valueConstraint_list.size(); i++){
			Element valueConstraint_element = (Element)valueConstraint_list.get(i);
			String valueConstraint = valueConstraint_element.getText();
			
			// Constraints are appended as raw text, with no deduplication and no parsing.
			valueConstraints.add(valueConstraint);
		}
		//-------------------------
	}



	@Override
	public Element toXml() {
		Element result = super.toXml();		
		
		Element propertyDefName_element = new Element("propertyDefName");
		propertyDefName_element.setText(propertyDefName);
		result.addContent(propertyDefName_element);
		
		Element requiredType_element = new Element("requiredType");
		requiredType_element.setText(Integer.toString(requiredType));
		result.addContent(requiredType_element);
		
		Element isMultiple_element = new Element("isMultiple");
		isMultiple_element.setText(Boolean.toString(isMultiple));
		result.addContent(isMultiple_element);
				
		
		// propertyValueInfo 생성
		Element defaultValues_element = new Element("defaultValues");
		result.addContent(defaultValues_element);
		
		// 하위 defaultValue들 추가
		for(int i=0; i<defaultValues.size(); i++){
			SimpleValueInfo valueInfo  = (SimpleValueInfo)defaultValues.get(i);
			
			Element defaultValue_element = new Element("defaultValue");
			defaultValue_element.addContent(valueInfo.toXml());
			
			defaultValues_element.addContent(defaultValue_element);
		}
		//--------------------------------
		
		// valueConstraint 생성
		Element valueConstraints_element = new Element("valueConstraints");
		result.addContent(valueConstraints_element);
		
		// 하위 valueConstraint 들 추가
		for(int i=0; i<valueConstraints.size(); i++){
			String valueConstraint = (String)valueConstraints.get(i);
			
			Element valueConstraint_element = new Element("valueConstraint");
			valueConstraint_element.setText(valueConstraint);
			
			valueConstraints_element.addContent(valueConstraint_element);
		}
		//--------------------------------		
		
		return result;
	}



	public PropertyDefInfo(String qname, boolean isAutoCreated,
			boolean isMandatory, int onParentVersion, boolean isProtected,
			int requiredType,boolean isMultiple) {
		// The constant becomes the item name, while qname is kept in propertyDefName.
		super(NODENAME, isAutoCreated, isMandatory, onParentVersion, isProtected);
		
		this.propertyDefName = qname;
		this.requiredType    = requiredType;
		this.isMultiple      = isMultiple;
	}
	
	public PropertyDefInfo(String storageName, String uuid, String qname) {
		// ItemDefInfo's short form sets the flags false and onParentVersion 5; requiredType and
		// isMultiple are defaulted below.
		super(storageName, uuid, NODENAME);
		
		this.propertyDefName = qname;
		this.requiredType    = 0;
		this.isMultiple      = false;
	}

	
	public PropertyDefInfo(String storageName, String uuid, String qname,
			boolean isAutoCreated, boolean isMandatory, int onParentVersion,
			boolean isProtected, int requiredType, boolean isMultiple) {
		super(storageName, uuid, NODENAME, isAutoCreated, isMandatory, onParentVersion, isProtected);
		this.propertyDefName = qname;
		this.requiredType    = requiredType;
		this.isMultiple      = isMultiple;
	}
	
	public PropertyDefInfo(NodeInfo nodeInfo, String qname,
			boolean isAutoCreated, boolean isMandatory, int onParentVersion,
			boolean isProtected, int requiredType, boolean isMultiple) {
		// Unlike the other constructors, this one keeps the given node's name as the item name
		// instead of the constant.
		super(nodeInfo.getStorageName(), nodeInfo.getId(), nodeInfo.getName(),
				isAutoCreated, isMandatory, onParentVersion, isProtected);
		
		this.propertyDefName = qname;
		this.requiredType    = requiredType;
		this.isMultiple      = isMultiple;
	}
	
	
	
	// 동작 함수 --------------
	public String getPropertyDefName(){
		return this.propertyDefName;
	}
	
	public int getRequiredType(){
		return this.requiredType;
	}
		
	/**
	 * Maps each default value through getValue in list order; with no defaults the result is an
	 * empty array.
	 */
	public String[] getDefaultValues2String(){
		String[] defaultValues2String = new String[defaultValues.size()];
		for(int i=0; i<defaultValues2String.length; i++){
			ValueInfo valueInfo = (ValueInfo)defaultValues.get(i);
			defaultValues2String[i] = valueInfo.getValue();
		}
		return defaultValues2String;
	}

	public ValueInfo[] getDefaultValues(){
		return (ValueInfo[])this.defaultValues.toArray(new ValueInfo[0]);
	}

	public void addDefaultValue(ValueInfo valueInfo){
		this.defaultValues.add(valueInfo);
	}
	
	/**
	 * Clears first, so the result holds exactly the given values in the given order.
	 */
	public void setDefaultValues(ValueInfo[] valueInfos){
		this.defaultValues.clear();
		for (int i = 0; i < valueInfos.length;i++){
			addDefaultValue(valueInfos[i]);
		}
	}
	/**
	 * Replaces the defaults; null just empties them. With requiredType 3, "1;2" yields two
	 * SimpleValueInfo objects, one for "1" and one for "2", each built with type 3; a trailing
	 * semicolon adds nothing because split drops trailing empty pieces.
	 */
	public void setDefaultValuesWithColon(String values){
		this.defaultValues.clear();
		if( values == null ){
			return;
		}
		
		String[] valueInfos = values.split(";");
		for (int i = 0; i < valueInfos.length; i++) {
			addDefaultValue(new SimpleValueInfo(valueInfos[i], this.requiredType));
		}
	}

	public String[] getValueConstraints(){
		return (String[])this.valueConstraints.toArray(new String[0]);
	}
	
	public void addValueConstraints(String valueConstraint){
		this.valueConstraints.add(valueConstraint);
	}
	
	/**
	 * Replaces the constraints; null empties the list. "a;b" gives [a, b]; pieces are kept as text
	 * and may repeat.
	 */
	public void setValueConstraintsWithColon(String valueConstraints){
		this.valueConstraints.clear();
		if (valueConstraints == null) {
			return;
		}
		String[] nvc = valueConstraints.split(";");
		
		for (int i = 0; i < nvc.length; i++) {
			String valueConstraint = nvc[i];			
			addValueConstraints(valueConstraint);
		}
		
	}
	
	
	/**
	 * Written to and read from the isMultiple child as true or false text.
	 */
	public boolean isMultiple(){
		return this.isMultiple;
	}
	
}
