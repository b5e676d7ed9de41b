// Stand-in of the ENOVIA server of the host: not the real server, but an
// in-memory set of data objects loaded from a local XML data file:
//   <ENOVIA>
//     <Type Name="ENOVIA_Part" Parent="ENOVIA_Item"><Rel Name="Children" Label="Sub-parts"/></Type>
//     <Object ID="P1" Type="ENOVIA_Part" Name="Engine" V_status="RELEASED"><Rel Name="Children" To="P2"/></Object>
//   </ENOVIA>
package com.dassault_systemes.enovwebsrvr.ews0infra;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATXMLNode;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The data objects and types of the server, from its data file.
 */
public class ENOVDataServer
{
	/**
	 * Loads the data file, in place of what was loaded before.
	 */
	public static void load(File file)
	{
		_objects = new Hashtable();
		_types = new Hashtable();
		for (Enumeration e = CATXMLNode.createNode(file).getChildren(); e.hasMoreElements(); )
		{
			CATXMLNode node = (CATXMLNode)e.nextElement();
			if (node.getTag().equals("Type"))
				_types.put(node.getAttributeValue("Name"), node);
			else
				_objects.put(node.getAttributeValue("ID"), new DataObject(node));
		}
	}

	/** @return the object of that ID, or null when there is none */
	public static ENOVIDataObject getObject(String id)
	{
		return (ENOVIDataObject)_objects.get(id);
	}

	/** @return the parent of the type, or null when it has none */
	public static String getParentType(String type)
	{
		CATXMLNode node = (CATXMLNode)_types.get(type);
		return (node == null) ? null : node.getAttributeValue("Parent");
	}

	/**
	 * A type as the data file declares it.
	 */
	public static class WebType
	{
		WebType(CATXMLNode node)
		{
			_node = node;
		}

		/** @return the relations that the type declares */
		public Rels getRels()
		{
			return new Rels(_node);
		}

		private CATXMLNode _node;
	}

	/**
	 * The relations that a type declares.
	 */
	public static class Rels
	{
		Rels(CATXMLNode node)
		{
			_node = node;
		}

		/** @return the type's label of the relation, else its name */
		public String getLabel(CATSession session, String relName)
		{
			for (Enumeration e = children(_node); e.hasMoreElements(); )
			{
				CATXMLNode rel = (CATXMLNode)e.nextElement();
				if (relName.equals(rel.getAttributeValue("Name")))
					return rel.getAttr("Label", relName);
			}
			return relName;
		}

		private CATXMLNode _node;
	}

	private static Enumeration children(CATXMLNode node)
	{
		return (node == null) ? new Vector().elements() : node.getChildren();
	}

	private static class DataObject implements ENOVIDataObject
	{
		DataObject(CATXMLNode node)
		{
			_node = node;
		}

		public Object getAttrValue(String name)
		{
			return _node.getAttributeValue(name);
		}

		public String getObjectType()
		{
			return _node.getAttributeValue("Type");
		}

		public String getObjectName()
		{
			return _node.getAttributeValue("Name");
		}

		public String getObjectUUID()
		{
			return _node.getAttributeValue("ID");
		}

		public Enumeration getRelationshipNames()
		{
			Vector names = new Vector();
			for (Enumeration e = _node.getChildren(); e.hasMoreElements(); )
			{
				String name = ((CATXMLNode)e.nextElement()).getAttributeValue("Name");
				if (!names.contains(name))
					names.addElement(name);
			}
			return names.elements();
		}

		public ENOVIDataObject[] getRelatedObjects(String relName)
		{
			Vector related = new Vector();
			for (Enumeration e = _node.getChildren(); e.hasMoreElements(); )
			{
				CATXMLNode rel = (CATXMLNode)e.nextElement();
				if (relName.equals(rel.getAttributeValue("Name")))
					related.addElement(getObject(rel.getAttributeValue("To")));
			}
			ENOVIDataObject objects[] = new ENOVIDataObject[related.size()];
			related.copyInto(objects);
			return objects;
		}

		public WebType getWebType()
		{
			return new WebType((CATXMLNode)_types.get(getObjectType()));
		}

		private CATXMLNode _node;
	}

	private static Hashtable _objects = new Hashtable();
	private static Hashtable _types = new Hashtable();
}
