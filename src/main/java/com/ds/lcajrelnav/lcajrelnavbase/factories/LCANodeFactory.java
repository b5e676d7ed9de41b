package com.ds.lcajrelnav.lcajrelnavbase.factories;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.NodeFactoryIF;
import com.ds.lcajrelnav.lcajrelnavbase.model.LCARelNavNode;

/**
 * Factory class for instantiating LCARelNavNode graph node objects.
 */
public class LCANodeFactory
implements NodeFactoryIF
{
	/**
	 * Build the actual node.
	 *
	 * @param  session the current session context
	 * @param  uid the UID of the node to be built
	 * @param  parent the UID of the parent node, or null if this a root node
	 */
	public PPRGraphNodeIF createNode(CATSession session, PortalUID uid, PortalUID parent)
	{
		// A null parent means a root node, so the two-argument constructor is used. Otherwise the
		// parent UID is passed on to the node.
		if (parent == null)
		{
			return new LCARelNavNode(session, uid);
		}
		else
		{
			return new LCARelNavNode(session, uid, parent);
		}
	}
}
