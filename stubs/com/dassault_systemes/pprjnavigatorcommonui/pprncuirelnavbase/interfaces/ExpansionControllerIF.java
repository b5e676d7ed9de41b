// Stand-in of the host API (ENOVIA LCA RelNav), written from how lcajrelnav calls it.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;

import java.util.Vector;

/**
 * Says how the host expands a node.
 */
public interface ExpansionControllerIF
{
	/** Sets the relation group of the node. */
	void setRelGroup(CATSession session, PortalUID offNode, RelGroupIF relGroup);

	/** @return the relation group of the node */
	RelGroupIF getRelGroup(CATSession session, PortalUID offNode);

	/** Sets the relation types of the node. */
	void setRelTypes(CATSession session, PortalUID offNode, Vector relTypes);

	/** @return the relation types of the node */
	Vector getRelTypes(CATSession session, PortalUID offNode);

	/** Sets the control set of the node. */
	void setControlSet(CATSession session, PortalUID offNode, ControlSetIF controlSet);

	/** @return the control set that the node is expanded under */
	ControlSetIF getControlSet(CATSession session, PortalUID offNode);
}
