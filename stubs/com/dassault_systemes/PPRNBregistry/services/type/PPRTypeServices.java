// Stand-in of the host API (ENOVIA LCA), written from how lcajrelnav calls it.
package com.dassault_systemes.PPRNBregistry.services.type;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.ENOVDataServer;

/**
 * Services on the types of the type registry.
 */
public class PPRTypeServices
{
	/**
	 * @return {adapter, env, the parent type or null}
	 */
	public static String[] parentAdapterEnvType(String adapter, String env, String type, CATSession session)
	{
		return new String[] {adapter, env, ENOVDataServer.getParentType(type)};
	}
}
