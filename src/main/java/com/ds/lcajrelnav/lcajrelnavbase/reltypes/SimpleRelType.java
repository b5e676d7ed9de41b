package com.ds.lcajrelnav.lcajrelnavbase.reltypes;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelHandlerIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF;
import com.ds.lcajrelnav.lcajrelnavbase.relhandlers.SimpleRelHandler;

/**
 * This class shows how to use a specific relation
 */
public class SimpleRelType implements RelTypeIF 
{
	/**
	 * The name of the relation, usualy the same than the relationType of the java object
	 */
	private String _internalName;
	
	/**
	 * The name of the relation, translated, used for GUI
	 */
	private String _externalName;

	/**
	 * Constructor with the name of the relation
	 * @param iRelationshipName
	 */
	public SimpleRelType(String iRelationshipName)
	{
		_internalName = iRelationshipName;
		// With only one name given, the display name is the internal name.
		_externalName = iRelationshipName;
	}
	
	/**
	 * Constructor with an internal name and an external name
	 * @param iInternalName
	 * @param iExternalName
	 */
	public SimpleRelType(String iInternalName, String iExternalName)
	{
		// Names are stored as given, with no null or empty check.
		_internalName = iInternalName;
		_externalName = iExternalName;
	}
	
	/* (non-Javadoc)
	 * @see com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF#getRelHandler()
	 */
	public RelHandlerIF getRelHandler() {
		// The handler always gets the internal name, never the display name, and a new handler is
		// built on every call.
		return new SimpleRelHandler(_internalName);
	}

	/* (non-Javadoc)
	 * @see com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF#getRelName()
	 */
	public String getRelName() {
		return _internalName;
	}

	/* (non-Javadoc)
	 * @see com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF#getRelNLSName(com.dassault_systemes.catjsystem.CATSession)
	 */
	public String getRelNLSName(CATSession session) {
		// The session is ignored, so the display name is whatever was set at construction.
		return _externalName;
	}



}
