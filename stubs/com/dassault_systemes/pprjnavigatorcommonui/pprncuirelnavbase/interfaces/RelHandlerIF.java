// Stand-in of the host API (ENOVIA LCA RelNav), written from how lcajrelnav calls it.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;

/**
 * Expands a node by a relation.
 */
public interface RelHandlerIF
{
	/** @return the nodes of the objects related to requestUid */
	PPRGraphNodeIF[] expand(CATSession session, PortalUID requestUid, ControlSetIF controlSet);
}
