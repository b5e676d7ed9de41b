package com.ds.lcajrelnav.lcajrelnavbase.model;

import com.dassault_systemes.PPRNBregistry.services.type.PPRTypeServices;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATUtilities;
import com.dassault_systemes.catjsystem.CATXMLNode;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.awt.Color;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Utility class for obtaining the color info associated with
 * a data object, an object type, or a status.
 * <BR>The color info is obtained from XML data files
 * located in &lt;CATInstallPath&gt;/resources/definitions/relcolors.
 * <BR>Each entry assigns a color to a given object type and status.
 * <BR>Any status not specifically assigned within the config file
 * will use the "ANY" status color of the object type; types without
 * an entry fall back to their parent type, and finally to gray.
 */

public class LCAColorInfo
{

	/**
	 * Retrieve the color information associated with the 'status'
	 * of a data object.
	 *
	 * @param session the current CATSession context
	 * @param obj the input data object
	 */
	public static Color getColorInfo(CATSession session, ENOVIDataObject obj)
	{
		String status = (String)obj.getAttrValue("V_status");
		// An object with no status is looked up under "ANY". This is the same key that
		// parseColorInfo uses for entries without a Status attribute.
		if (status == null) status = "ANY";

		return getStatusBasedColorInfo(session, obj.getObjectType(), status);
	}
	
	public static Color getStatusBasedColorInfo(CATSession session, String objType, String status)
	{
		// The table is built once, on the first lookup, and kept for the life of the class. Files
		// changed after that are not re-read.
		if (_colorInfo == null)
		{
			loadColorInfo(session);
		}

		Color colorInfo = getColor(session, objType, status);

		// getColor has already walked the parent types for this exact status. So a parent's entry
		// for the status wins over this type's own "ANY" entry.
		if (colorInfo == null && !status.equals("ANY"))
		{
			colorInfo = getColor(session, objType, "ANY");
		}

		// Gray is the last resort, so this method never returns null.
		if (colorInfo == null)
		{
			colorInfo = Color.gray;
		}
		
		return colorInfo;
	}
	
	protected static Color getColor(CATSession session, String objType, String status)
	{
		Color colorInfo = null;

		// look up type
		Hashtable statusColors = (Hashtable)_colorInfo.get(objType);
		if (statusColors != null)
		{
			colorInfo = (Color)statusColors.get(status);
		}

		// "Generic" ends the upward walk. Element 2 of the returned array is used as the parent
		// type name, and null there means there is nothing further up.
		if (colorInfo == null && !objType.equals("Generic"))
		{
			// Look to parentGroup if any
			String parentType[] = PPRTypeServices.parentAdapterEnvType("ENOVIA", "default", objType, session);
			if (parentType[2] != null)
			{
				colorInfo = getColor(session, parentType[2], status);
				
				// A colour found through a parent is stored under this type, so the next lookup
				// skips the type service. A miss is not stored, so it asks the service again every
				// time.
				if (colorInfo != null)
				{
					// store search result for future speed
					if (statusColors == null)
					{
						statusColors = new Hashtable();
						_colorInfo.put(objType, statusColors);						
					}

					statusColors.put(status, colorInfo);
				}
			}
		}

		return colorInfo;
	}
	
	/**
	 * Read the status-based color info from the XML data file(s).
	 *
	 * @param session the current CATSession context
	 */
	protected static void loadColorInfo(CATSession session)
	{
		if (_colorInfo == null)
		{
			// The table exists even when no files are found. An empty table is not reloaded, and
			// every lookup then ends at gray.
			_colorInfo = new Hashtable();
		}

		// read the xml data file(s)
		String path = session.getEnv().getValue("CATInstallPath", null);
		// Every .xml file under the folder is parsed in the order returned. A later entry for the
		// same type and status overwrites an earlier one.
		File fileList[] = CATUtilities.searchFiles(path, "resources/definitions/relcolors", ".xml");

		if (fileList != null)
		{
			// system files were found, parse them
			for (int i=0; i<fileList.length; i++)
			{
				CATXMLNode xmlRoot = CATXMLNode.createNode(fileList[i]);
				parseColorInfo(session, xmlRoot);
			}
		}
	}

	/**
	 * Parse the XML data file(s).
	 *
	 * @param session the current CATSession context
	 * @param xmlParent the current node in the XML DOM tree
	 */
	protected static void parseColorInfo(CATSession session, CATXMLNode xmlParent)
	{
		for (Enumeration e=xmlParent.getChildren(); e.hasMoreElements(); )
		{
			CATXMLNode xmlChild = (CATXMLNode)e.nextElement();

			String type = xmlChild.getAttributeValue("Type");
			// An entry without Type is skipped. A missing Status means "ANY", and a missing Color
			// means gray.
			String status = xmlChild.getAttr("Status", "ANY");
			if (type == null) continue;

			String colorName = xmlChild.getAttr("Color", "gray");

			// create a java.awt.Color from the input property string
			Color colorInfo = null;
			if (colorName.equalsIgnoreCase("gray"))
			{
				// default case
				colorInfo = Color.gray;
			}
			else if (colorName.equalsIgnoreCase("white"))
			{
				colorInfo = Color.white;
			}
			else if (colorName.equalsIgnoreCase("lightgray"))
			{
				colorInfo = Color.lightGray;
			}
			else if (colorName.equalsIgnoreCase("darkgray"))
			{
				colorInfo = Color.darkGray;
			}
			else if (colorName.equalsIgnoreCase("red"))
			{
				colorInfo = Color.red;
			}
			else if (colorName.equalsIgnoreCase("pink"))
			{
				colorInfo = Color.pink;
			}
			else if (colorName.equalsIgnoreCase("orange"))
			{
				colorInfo = Color.orange;
			}
			else if (colorName.equalsIgnoreCase("yellow"))
			{
				colorInfo = Color.yellow;
			}
			else if (colorName.equalsIgnoreCase("green"))
			{
				colorInfo = Color.green;
			}
			else if (colorName.equalsIgnoreCase("magenta"))
			{
				colorInfo = Color.magenta;
			}
			else if (colorName.equalsIgnoreCase("cyan"))
			{
				colorInfo = Color.cyan;
			}
			else if (colorName.equalsIgnoreCase("blue"))
			{
				colorInfo = Color.blue;
			}
			else
			{
				// attempt to decode the string as a numeric color value
				try
				{
					// Numeric strings are accepted, e.g. "#FF8000" gives red 255, green 128, blue
					// 0. Anything that cannot be parsed becomes gray.
					colorInfo = Color.decode(colorName);
				}
				catch (NumberFormatException ex)
				{
					// neither a known name nor a numeric value: default case
					colorInfo = Color.gray;
				}
			}

			// store
			Hashtable statusColors = (Hashtable)_colorInfo.get(type);
			if (statusColors == null)
			{
				statusColors = new Hashtable();
				_colorInfo.put(type, statusColors);
			}
			statusColors.put(status, colorInfo);
		}
	}


	/**
	 * Maps a type name to a table of status to Color. It stays null until the first lookup.
	 */
	private static Hashtable _colorInfo = null;
}
