// Stand-in of the host API (ENOVIA LCA), written from how lcajrelnav calls it.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.ENOVDataServer;

import java.util.Enumeration;

/**
 * A data object of the ENOVIA server.
 */
public interface ENOVIDataObject
{
	/** @return the value of the attribute, or null when it is absent */
	Object getAttrValue(String name);

	/** @return the object's type */
	String getObjectType();

	/** @return the object's name */
	String getObjectName();

	/** @return the object's ID */
	String getObjectUUID();

	/** @return the names of the object's relationships */
	Enumeration getRelationshipNames();

	/** @return the objects related by relName, an empty array when there are none */
	ENOVIDataObject[] getRelatedObjects(String relName);

	/** @return the object's type as the server declares it */
	ENOVDataServer.WebType getWebType();
}
