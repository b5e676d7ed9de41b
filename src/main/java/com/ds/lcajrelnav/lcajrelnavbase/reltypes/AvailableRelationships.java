/*
 * Defines a fixed relationship type called "Available Relationships", served by an
 * AvailableRelationshipsHandler, whose internal and display names are the same constant.
 */
package com.ds.lcajrelnav.lcajrelnavbase.reltypes;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelHandlerIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF;
import com.ds.lcajrelnav.lcajrelnavbase.relhandlers.AvailableRelationshipsHandler;

/**
 * This class shows how to use a specific relation
 */
public class AvailableRelationships implements RelTypeIF 
{
  
	private final String relName = "Available Relationships";
	AvailableRelationshipsHandler	handler;

	public RelHandlerIF getRelHandler() {
       // Each call builds a new handler instance.
       return  (new AvailableRelationshipsHandler());	

		
	}

	public String getRelName() {
		return this.relName;
	}

	public String getRelNLSName(CATSession session) {
		// The session is not read, so every session gets the same untranslated name.
		return this.relName;
	}



}
