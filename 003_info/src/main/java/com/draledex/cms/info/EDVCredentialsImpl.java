/*
 * Holds a user id, a password and a map of string attributes, and converts them to and from a JDOM
 * element. toXml writes an edv_credentials element with userId, password and attributes children,
 * each attribute as an attribute element whose key attribute holds the name. fromXml reads those
 * same child names back, so its input can be an element made by toXml.
 */
package com.draledex.cms.info;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

public class EDVCredentialsImpl implements EDVCredentials
{
    static final long serialVersionUID = -6316502972165719111L;
    private String userId;
    private char[] password;
    /**
     * Maps attribute name to value; every attribute method locks on this map, and final keeps that
     * lock object fixed.
     */
    private final HashMap attributes;

    /**
     * Leaves userId and password null for fromXml to fill.
     */
    public EDVCredentialsImpl()
    {
        this.attributes = new HashMap();
        this.userId = null;
        this.password = null;
    }

    public void fromXml(Element element)
    {
        // The userId, password and attributes children must all be present, since JDOM's getChild
        // returns null for a missing child.
        this.userId = element.getChild("userId").getText();
        this.password = element.getChild("password").getText().toCharArray();

        // Each entry goes through setAttribute, so a missing key attribute throws
        // IllegalArgumentException and a repeated key keeps its last value.
        List attributeElementList = element.getChild("attributes").getChildren("attribute");
        for(int i=0; i<attributeElementList.size(); i++){
            Element att_element = (Element)attributeElementList.get(i);
            String att_key = att_element.getAttributeValue("key");
            String att_value = att_element.getText();
            this.setAttribute(att_key, att_value);
        }
    }

    public Element toXml()
    {
        Element result = new Element("edv_credentials");

        Element userId_Element = new Element("userId");
        userId_Element.setText(this.userId);
        result.addContent(userId_Element);

        Element password_Element = new Element("password");
        password_Element.setText(new String(this.password));
        result.addContent(password_Element);

        Element attributes_Element = new Element("attributes");
        // HashMap iteration order is unspecified, so the order of the attribute elements can vary.
        Iterator attKeyIterator = this.attributes.keySet().iterator();
        while(attKeyIterator.hasNext()){
            String att_key = (String)attKeyIterator.next();
            Element attribute_Element = new Element("attribute");
            attribute_Element.setAttribute("key", att_key);
            attribute_Element.setText((String)this.attributes.get(att_key));
            attributes_Element.addContent(attribute_Element);
        }
        result.addContent(attributes_Element);

        return result;

    }

    public EDVCredentialsImpl(String userId, char[] password)
    {
        this.attributes = new HashMap();
        this.userId = userId;
        // Stores a clone, so later changes to the caller's array don't reach this object.
        this.password = (char[]) password.clone();
    }

    public char[] getPassword()
    {
        return password;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setAttribute(String name, String value)
    {
        if (name == null)
            throw new IllegalArgumentException("name cannot be null");
        // A null value removes the name rather than storing null, so a null from getAttribute
        // always means the name is absent.
        if (value == null)
        {
            removeAttribute(name);
        } else
        {
            synchronized (attributes)
            {
                attributes.put(name, value);
            }
        }
    }

    public String getAttribute(String name)
    {
        synchronized (attributes)
        {
            return (String) attributes.get(name);
        }
    }

    public void removeAttribute(String name)
    {
        synchronized (attributes)
        {
            attributes.remove(name);
        }
    }

    public String[] getAttributeNames()
    {
        synchronized (attributes)
        {
            // Copies the keys into a new array while holding the lock, giving the caller a
            // snapshot.
            return (String[]) attributes.keySet().toArray(new String[attributes.keySet().size()]);
        }
    }

}
