package com.ds.lcajrelnav.lcajrelnavbase.model;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.impl.RelNavNode;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;

import java.awt.Color;

/**
 * special type of RelNavNode which represents a relationship, as opposed to a node
 * and whose "relationship" object also serves as this node's single child 
 */

public class RelationshipNode extends RelNavNode
{	
	
	/**
	 * constructor
	 * @param s the apd session
	 * @param parentPuid this relationship node's parent's ID
	 * @param relType the relationship type that this node represents
	 * 
	 */
	public RelationshipNode(CATSession s, PortalUID parentPuid, RelTypeIF relType)
	{
		// The superclass is built from the parent's UID. _puid is replaced further down by a
		// CollectorNode UID.
		super(s, PortalUIDServices.convertToUID(parentPuid.toString()));
		
		_parent = LCAJPortalUtils.getPortalUIDObject(s, parentPuid);
		// getLabel below reads _session and _relType, so both must be assigned before it is
		// called.
		_session=s;
		_relType=relType;	
		
		// Set color of this node from the "CollectorNode" config, light gray otherwise
		Color color=LCAColorInfo.getStatusBasedColorInfo(_session, "CollectorNode", "ANY");
		if (null==color)
			color=Color.lightGray;
		setColor(color);
		
		this.setTooltipText (getLabel());
		
		// Create a separate PortalUID for each relationship node, otherwise
		// multiple RelationshipNodes of the same parent would share the same value
		String parentType = parentPuid.getType();
		// The UID type becomes CollectorNode, so ObjectType keeps the parent's real type.
		// DefaultRel is what the rel groups' getPrimaryRelTypes reads to expand just this
		// relationship.
		_puid = PortalUID.getPortalUID(parentPuid.getAdapter(), parentPuid.getEnvironment(), parentPuid.getID(), "CollectorNode");
		_puid.addParameter("DefaultRel", _relType.getRelName());
		_puid.addParameter("ObjectType", parentType);

		this.setProperty("ExpandImmediately", "true");
		this.setProperty("EnableSecondaryRels", "false");
	}
	
	/**
	 * Returns the NLS name of the relationship that this node represents
	 */
	public String getLabel() {
		return _relType.getRelNLSName(_session);
	}
	
	/**
	 * Override of RelNavNode's hasChildren()
	 */
	public boolean hasChildren(){
		// A node always shows as expandable, because the relationship itself serves as its child.
		return true;
	}
	
	private RelTypeIF	_relType;		// the RelType associated with this object
	private ENOVIDataObject	_parent;	// this node's parent's data object
	private CATSession _session;

}
