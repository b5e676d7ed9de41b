// Stand-in of the host API (ENOVIA LCA), written from how lcajrelnav calls it.
package com.dassault_systemes.catjsystem.catjsyxmlapp;

import com.dassault_systemes.catjsystem.CATXMLNode;

import java.util.Enumeration;
import java.util.Vector;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * An element of a parsed XML file.
 */
public class CATXmlDefaultNode
{
	/**
	 * Wraps a DOM element.
	 */
	public CATXmlDefaultNode(Element element)
	{
		_element = element;
	}

	/** @return the child elements, each a CATXMLNode */
	public Enumeration getChildren()
	{
		Vector children = new Vector();
		for (Node n = _element.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof Element)
				children.addElement(new CATXMLNode((Element)n));
		}
		return children.elements();
	}

	/** @return the tag name */
	public String getTag()
	{
		return _element.getTagName();
	}

	/** @return the text content, trimmed */
	public String getContent()
	{
		return _element.getTextContent().trim();
	}

	/** @return the value of the attribute, or null when it is absent */
	public String getAttributeValue(String name)
	{
		return _element.hasAttribute(name) ? _element.getAttribute(name) : null;
	}

	/** @return the names of the attributes */
	public Enumeration getAttributeNames()
	{
		Vector names = new Vector();
		NamedNodeMap attrs = _element.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
			names.addElement(attrs.item(i).getNodeName());
		return names.elements();
	}

	private Element _element;
}
