// Stand-in of the host API (ENOVIA LCA), written from how lcajrelnav calls it.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.ENOVDataServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

/**
 * Maps portal UIDs to the data objects of the ENOVIA server and back.
 */
public class LCAJPortalUtils
{
	/** @return the object of the UID's ID, or null when there is none */
	public static ENOVIDataObject getPortalUIDObject(CATSession session, PortalUID puid)
	{
		return ENOVDataServer.getObject(puid.getID());
	}

	/** @return the UID of the object */
	public static PortalUID getPortalUID(CATSession session, ENOVIDataObject obj)
	{
		return PortalUID.getPortalUID("ENOVIA", "default", obj.getObjectUUID(), obj.getObjectType());
	}

	/** @return the UID of the object, or puid unchanged when obj is null */
	public static PortalUID resetPortalUID(CATSession session, PortalUID puid, ENOVIDataObject obj)
	{
		return (obj == null) ? puid : getPortalUID(session, obj);
	}
}
