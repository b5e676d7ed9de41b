// Stand-in of the host API (ENOVIA LCA), written from how lcajrelnav calls it.
package com.dassault_systemes.PPRNBbase.interfaces;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;

/**
 * A node of the navigator's graph.
 */
public interface PPRGraphNodeIF
{
	/** @return the UID of the object that the node shows */
	PortalUID getUID();
}
