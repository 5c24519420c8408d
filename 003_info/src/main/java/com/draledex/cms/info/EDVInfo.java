/*
 * Contract for objects that convert themselves to and from a JDOM element.
 */
package com.draledex.cms.info;

import org.jdom.Element;

public interface EDVInfo
{
    public Element toXml();

    public void fromXml(Element element);
}
