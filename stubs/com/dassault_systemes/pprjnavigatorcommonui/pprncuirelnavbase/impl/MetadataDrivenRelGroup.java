// Stand-in of the host API (ENOVIA LCA RelNav), written from how lcajrelnav calls it.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.impl;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATUtilities;
import com.dassault_systemes.catjsystem.CATXMLNode;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.MetadataDrivenRelTypeIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelGroupIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF;

import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The relation types that the XML files in
 * &lt;CATInstallPath&gt;/resources/definitions/relnav define for a type:
 * each a &lt;Relation Type="..." Class="..."&gt; element, made into a new
 * instance of Class that reads the element.
 */
public class MetadataDrivenRelGroup implements RelGroupIF
{
	/** @return the relation types of the UID's type, or null when it has none */
	public Vector getAllRelTypes(CATSession session, PortalUID puid)
	{
		return readRelTypes(session, puid);
	}

	/** @return the relation types flagged "primary", or null when the type has none */
	public Vector getPrimaryRelTypes(CATSession session, PortalUID puid)
	{
		Vector relTypes = readRelTypes(session, puid);
		Vector primaries = (relTypes == null) ? null : new Vector();
		for (int i = 0; relTypes != null && i < relTypes.size(); i++)
		{
			MetadataDrivenRelTypeIF relType = (MetadataDrivenRelTypeIF)relTypes.elementAt(i);
			if (Arrays.asList(relType.getRelFlags()).contains("primary"))
				primaries.addElement(relType);
		}
		return primaries;
	}

	/** @return the relation type of that name, or null */
	public RelTypeIF getRelType(CATSession session, String relName, PortalUID puid)
	{
		Vector relTypes = readRelTypes(session, puid);
		for (int i = 0; relTypes != null && i < relTypes.size(); i++)
		{
			RelTypeIF relType = (RelTypeIF)relTypes.elementAt(i);
			if (relName.equals(relType.getRelName()))
				return relType;
		}
		return null;
	}

	private Vector readRelTypes(CATSession session, PortalUID puid)
	{
		Vector relTypes = null;
		String path = session.getEnv().getValue("CATInstallPath", null);
		File files[] = CATUtilities.searchFiles(path, "resources/definitions/relnav", ".xml");
		for (int i = 0; files != null && i < files.length; i++)
		{
			for (Enumeration e = CATXMLNode.createNode(files[i]).getChildren(); e.hasMoreElements(); )
			{
				CATXMLNode node = (CATXMLNode)e.nextElement();
				if (!puid.getType().equals(node.getAttributeValue("Type")))
					continue;

				MetadataDrivenRelTypeIF relType;
				try
				{
					relType = (MetadataDrivenRelTypeIF)Class.forName(node.getAttributeValue("Class")).newInstance();
				}
				catch (ReflectiveOperationException ex)
				{
					throw new IllegalStateException("cannot make " + node.getAttributeValue("Class"), ex);
				}
				relType.setStaticData(session, node);
				relType.setInstanceData(session, node);
				if (relTypes == null)
					relTypes = new Vector();
				relTypes.addElement(relType);
			}
		}
		return relTypes;
	}
}
