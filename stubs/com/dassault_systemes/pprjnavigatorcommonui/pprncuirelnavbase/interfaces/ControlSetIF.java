// Stand-in of the host API (ENOVIA LCA RelNav), written from how lcajrelnav calls it.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces;

/**
 * The controls that an expansion is made under.
 */
public interface ControlSetIF
{
}
