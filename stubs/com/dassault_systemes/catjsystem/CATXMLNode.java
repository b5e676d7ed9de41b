// Stand-in of the host API (ENOVIA LCA), written from how lcajrelnav calls it.
package com.dassault_systemes.catjsystem;

import com.dassault_systemes.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;

/**
 * An element of a parsed XML file, with the file's parser.
 */
public class CATXMLNode extends CATXmlDefaultNode
{
	/**
	 * Wraps a DOM element.
	 */
	public CATXMLNode(Element element)
	{
		super(element);
	}

	/**
	 * Parses an XML file.
	 *
	 * @return its root element
	 */
	public static CATXMLNode createNode(File file)
	{
		try
		{
			return new CATXMLNode(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement());
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("cannot read " + file + ": " + e.getMessage(), e);
		}
	}

	/** @return the value of the attribute, or defaultValue when it is absent */
	public String getAttr(String name, String defaultValue)
	{
		String value = getAttributeValue(name);
		return (value == null) ? defaultValue : value;
	}
}
