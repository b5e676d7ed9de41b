// Stand-in of the host API (ENOVIA LCA RelNav), written from how lcajrelnav calls it.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.factories;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.impl.RelNavNode;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.NodeFactoryIF;

/**
 * Builds the graph nodes through the node factory of the configured plug-in.
 */
public class RelNavNodeFactory
{
	/** @return the factory of the process */
	public static RelNavNodeFactory getInstance()
	{
		return _instance;
	}

	/** Registers the node factory of the configured plug-in. */
	public void setNodeFactory(NodeFactoryIF factory)
	{
		_factory = factory;
	}

	/** @return the node of puid, a plain RelNavNode when no plug-in is registered */
	public PPRGraphNodeIF createNode(CATSession session, PortalUID puid)
	{
		return (_factory == null) ? new RelNavNode(session, puid) : _factory.createNode(session, puid, null);
	}

	private static RelNavNodeFactory _instance = new RelNavNodeFactory();
	private NodeFactoryIF _factory;
}
