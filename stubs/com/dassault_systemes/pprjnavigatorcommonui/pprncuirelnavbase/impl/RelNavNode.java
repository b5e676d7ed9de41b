// Stand-in of the host API (ENOVIA LCA RelNav), written from how lcajrelnav calls it.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.impl;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;

import java.awt.Color;
import java.util.Hashtable;

/**
 * A node of the RelNav graph, with its colour, tooltip and properties.
 */
public class RelNavNode implements PPRGraphNodeIF
{
	/**
	 * Builds the node of puid under the node of parentId.
	 */
	public RelNavNode(CATSession session, PortalUID puid, PortalUID parentId)
	{
		this(session, puid);
	}

	/**
	 * Builds a root node.
	 */
	public RelNavNode(CATSession session, PortalUID puid)
	{
		_session = session;
		_puid = puid;
	}

	/** @return the current UID of the node */
	public PortalUID getUID()
	{
		return _puid;
	}

	/** Sets the font colour. */
	public void setColor(Color color)
	{
		_color = color;
	}

	/** @return the font colour */
	public Color getColor()
	{
		return _color;
	}

	/** Sets the tooltip. */
	public void setTooltipText(String text)
	{
		_tooltip = text;
	}

	/** @return the tooltip */
	public String getTooltipText()
	{
		return _tooltip;
	}

	/** Sets a property that the host reads. */
	public void setProperty(String name, String value)
	{
		_properties.put(name, value);
	}

	/** @return the properties that were set */
	public Hashtable getProperties()
	{
		return _properties;
	}

	/** @return the object's name, else the UID's ID */
	public String getLabel()
	{
		ENOVIDataObject obj = LCAJPortalUtils.getPortalUIDObject(_session, _puid);
		return (obj == null) ? _puid.getID() : obj.getObjectName();
	}

	/** @return true: the host offers to expand every node */
	public boolean hasChildren()
	{
		return true;
	}

	protected CATSession _session;
	protected PortalUID _puid;
	private Color _color = Color.black;
	private String _tooltip;
	private Hashtable _properties = new Hashtable();
}
