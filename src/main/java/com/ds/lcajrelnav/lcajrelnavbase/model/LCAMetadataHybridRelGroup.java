package com.ds.lcajrelnav.lcajrelnavbase.model;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.impl.MetadataDrivenRelGroup;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;
import com.ds.lcajrelnav.lcajrelnavbase.relhandlers.LCARelationship;
import com.ds.lcajrelnav.lcajrelnavbase.reltypes.SimpleRelType;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A more flexible relgroup design that falls back from
 * the supplied MetadataDrivenRelGroup to an
 * internal "backup" implementation.
 */

public class LCAMetadataHybridRelGroup
extends MetadataDrivenRelGroup
{
	public Vector getAllRelTypes(CATSession session, PortalUID puid)
	{
		Vector metadataRelTypes = super.getAllRelTypes(session, puid);		
		Vector backupRelTypes = null;		
		
		// Only a null result switches to the backup group. An empty Vector from the metadata is
		// returned as is.
		if (metadataRelTypes == null)
		{			
			// MetadataDrivenRelGroup returned nothing, use the internal version
			backupRelTypes = backupGroup.getAllRelTypes(session, puid);			
		}
		else
		{
			// The LCARelationship entries are updated in place, so the caller gets labels from the
			// object's web type. Other entries are left unchanged.
			translateRelNames(session, puid, metadataRelTypes);
		}
		
		return (metadataRelTypes != null) ? metadataRelTypes : backupRelTypes;
	}

	private void translateRelNames(CATSession session, PortalUID puid, Vector relTypes)
	{
		ENOVIDataObject portalUIDObject = LCAJPortalUtils.getPortalUIDObject(session, puid);        	
		
		for (int i=0; i<relTypes.size(); i++)
		{
			Object obj = relTypes.elementAt(i);
			if (obj instanceof LCARelationship)
			{				
				LCARelationship lca = (LCARelationship)obj;			
				lca.setRelNLSName(portalUIDObject.getWebType().getRels().getLabel(session, lca.getRelName()));  // update to correct value
			}
		}
	}	
	
	public Vector getPrimaryRelTypes(CATSession session, PortalUID puid)
	{
		Vector relTypes = null;			
		String defaultRel = getDefaultRelName(puid);
		
		// A DefaultRel parameter, as added by RelationshipNode, bypasses the metadata entirely. It
		// yields exactly one rel type.
		if (defaultRel != null)
		{
			// declare the requested default rel directly instead of
			// using the MetadataDrivenRelGroup implementation
			relTypes = new Vector(1);				
			relTypes.addElement(new SimpleRelType(defaultRel));
		}
		else
		{
			relTypes = super.getPrimaryRelTypes(session, puid);
			
			if (relTypes == null)
			{
				relTypes = backupGroup.getPrimaryRelTypes(session, puid);
			}
		}

		return relTypes;
	}	

	private String getDefaultRelName(PortalUID puid)
	{
		Hashtable params = puid.extractParameters();            
		return (params == null) ? null : (String) params.get ("DefaultRel");  			
	}
		
	/**
	 * Returns RelNav's internal "RelType" object for the given UID.
	 * 
	 * @param session 	the APD session
	 * @param relName 	the internal relationship name of the requested type
	 * @param puid 		the portal UID for the given relationship type
	 */
	public RelTypeIF getRelType(CATSession session, String relName, PortalUID puid)
	{
		RelTypeIF relType = super.getRelType(session, relName, puid);
		// The backup group is asked only when the metadata gives no type for this name.
		if (relType == null)
		{		
			relType = backupGroup.getRelType(session, relName, puid);
		}

		return relType;
	}	
	
	private SimpleRelGroup backupGroup = new SimpleRelGroup();
}
