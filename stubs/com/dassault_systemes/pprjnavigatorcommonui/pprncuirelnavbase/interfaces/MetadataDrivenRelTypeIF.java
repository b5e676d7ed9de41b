// Stand-in of the host API (ENOVIA LCA RelNav), written from how lcajrelnav calls it.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

/**
 * A relation type made from a Relation element of the relnav definitions.
 */
public interface MetadataDrivenRelTypeIF extends RelTypeIF
{
	/** Reads the data shared by all instances of the relation type. */
	void setStaticData(CATSession session, CATXmlDefaultNode node);

	/** Reads the data of this instance. */
	void setInstanceData(CATSession session, CATXmlDefaultNode node);

	/** @return the flags of the relation type, such as "primary" */
	String[] getRelFlags();
}
