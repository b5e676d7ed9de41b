// Stand-in of the host API (ENOVIA LCA RelNav), written from how lcajrelnav calls it.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.impl;

import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.ControlSetIF;

/**
 * The control set without controls.
 */
public class EmptyControlSet implements ControlSetIF
{
	/** @return the shared instance */
	public static ControlSetIF getInstance()
	{
		return _instance;
	}

	private static ControlSetIF _instance = new EmptyControlSet();
}
