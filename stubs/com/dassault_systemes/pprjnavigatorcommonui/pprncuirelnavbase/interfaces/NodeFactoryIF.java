// Stand-in of the host API (ENOVIA LCA RelNav), written from how lcajrelnav calls it.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;

/**
 * Builds the graph nodes of a plug-in.
 */
public interface NodeFactoryIF
{
	/** @return the node of uid, under the node of parent, or a root node when parent is null */
	PPRGraphNodeIF createNode(CATSession session, PortalUID uid, PortalUID parent);
}
