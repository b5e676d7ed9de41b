package com.ds.lcajrelnav.lcajrelnavbase.model;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.impl.RelNavNode;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;

import java.awt.Color;
import java.util.Enumeration;

/**
 * Special RelNav node that is given, when instantiated,
 * the appropriate color based on the object's "status".
 */
public class LCARelNavNode
extends RelNavNode
{
	/**
	 * Constructor
	 * @param session The input APD session
	 * @param puid The portal UID of the object to be represented by this node
	 * @param parentId The portal UID of the parent node
	 */
	public LCARelNavNode(CATSession session, PortalUID puid, PortalUID parentId)
	{
		super(session, puid, parentId);
		// setNodeProperties reads _session and _puid, so it must run after the superclass
		// constructor.
		setNodeProperties();
	}	
	
	public LCARelNavNode(CATSession session, PortalUID puid)
	{
		super (session, puid);
		setNodeProperties();
	}
		    
	private void setNodeProperties()
	{
		_dataObj = LCAJPortalUtils.getPortalUIDObject(_session, _puid);
		if (_dataObj != null)
		{
			// The colour depends only on the data object. The tooltip is taken after the UID
			// reset.
			this.setColor(calculateColor());
			_puid = LCAJPortalUtils.resetPortalUID(_session, _puid, _dataObj);
			this.setTooltipText(getLabel());
		}
		else
		{
			System.out.println("LCARelNavNode: object does not exist for ["
					+ _puid.toStringWithoutParameters() + "]");
			// A missing object is flagged with a property rather than an exception. _dataObj stays
			// null, so getDataObj tries the lookup again later.
			this.setProperty("InvalidObject", "true");
		}
	}
	
	/**
	 * Calculates the font color based on the object's "status".
	 * 
	 * @return the font color
	 */
	protected Color calculateColor()
	{
		// Gray matches the final fallback in LCAColorInfo.
		Color color = Color.gray;

		// use data object if it exists
		if (_dataObj != null)
		{
			Color colorInfo = LCAColorInfo.getColorInfo(_session, _dataObj);
			if (colorInfo != null)
			{
				color = colorInfo;			
			}
		}
		
		return color;
	}
	
	/**
	 * 
	 * @return the ENOVIA data object corresponding to the PUID for this object
	 */
	protected ENOVIDataObject getDataObj()
	{
		// While the object is missing, every call repeats the lookup.
		if (_dataObj==null)
		{
			// look the data object up again and reset the portal UID to match it
			_dataObj = LCAJPortalUtils.getPortalUIDObject(_session, _puid);
			_puid = LCAJPortalUtils.resetPortalUID(_session, _puid, _dataObj);					
		}
		return _dataObj;
	}
	
	/**
	 * Determines if the object has any relationships.
	 * 
	 * @return true if any relationship present, false otherwise 
	 */
	public boolean hasChildren()
	{    
		ENOVIDataObject dataObj = getDataObj();
		if (dataObj == null)
		{
			return false;
		}
		
		Enumeration enumeration = dataObj.getRelationshipNames();        
		// A null enumeration is treated the same as having no relationships.
		if (enumeration == null)
		{
			return false;
		}
		
		return enumeration.hasMoreElements();
	}
	
	private ENOVIDataObject	_dataObj;  // the ENOVIDataObject corresponding to the PUID for this object    
}
