// Stand-in of the host API (ENOVIA LCA RelNav), written from how lcajrelnav calls it.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces;

import com.dassault_systemes.catjsystem.CATSession;

/**
 * A relation type that a node can be expanded by.
 */
public interface RelTypeIF
{
	/** @return the handler that expands the relation */
	RelHandlerIF getRelHandler();

	/** @return the internal name of the relation */
	String getRelName();

	/** @return the name of the relation shown to the user */
	String getRelNLSName(CATSession session);
}
