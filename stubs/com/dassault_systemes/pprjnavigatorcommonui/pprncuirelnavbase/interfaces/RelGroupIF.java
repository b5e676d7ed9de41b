// Stand-in of the host API (ENOVIA LCA RelNav), written from how lcajrelnav calls it.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;

import java.util.Vector;

/**
 * The relation types offered for a node.
 */
public interface RelGroupIF
{
	/** @return every relation type of the node */
	Vector getAllRelTypes(CATSession session, PortalUID puid);

	/** @return the relation types that the node is expanded by */
	Vector getPrimaryRelTypes(CATSession session, PortalUID puid);

	/** @return the relation type of that name */
	RelTypeIF getRelType(CATSession session, String relName, PortalUID puid);
}
