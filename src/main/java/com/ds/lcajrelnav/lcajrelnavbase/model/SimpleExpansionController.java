/*
 * Expansion controller whose three setters have empty bodies, so every query is answered from a
 * fixed internal SimpleRelGroup. getRelTypes delegates to that group, and getControlSet returns
 * the shared empty control set.
 */
package com.ds.lcajrelnav.lcajrelnavbase.model;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.impl.EmptyControlSet;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.ControlSetIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.ExpansionControllerIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelGroupIF;

import java.util.Vector;

/**
 * simplified expansion controller, for use by this component internally
 */

public class SimpleExpansionController implements ExpansionControllerIF 
{    
	
	public SimpleExpansionController ()
	{
	}
	
	public SimpleExpansionController(PortalUID uid)
	{		
	}    
	
	/**
	 * The group passed in is dropped, so getRelGroup keeps returning the internal SimpleRelGroup.
	 */
	public void setRelGroup(CATSession session, PortalUID offNode, RelGroupIF relGroup) 
	{		
	}
	
	public RelGroupIF getRelGroup(CATSession session, PortalUID offNode) 
	{			
		return _relGroup;
	}

	public void setRelTypes(CATSession session, PortalUID offNode, Vector relTypes) 
	{		
	}
	
	public Vector getRelTypes(CATSession session, PortalUID offNode) 
	{	
		// Rebuilt on each call from offNode's relationship names; values given to setRelTypes
		// never appear here.
		return _relGroup.getAllRelTypes(session, offNode);
	}

	public void setControlSet(CATSession session, PortalUID offNode, ControlSetIF controlSet) 
	{		
	}
	
	public ControlSetIF getControlSet(CATSession session, PortalUID offNode) 
	{
		return EmptyControlSet.getInstance();
	}

	/**
	 * Never reassigned after construction, so it is never null.
	 */
	private RelGroupIF _relGroup = new SimpleRelGroup();
}
