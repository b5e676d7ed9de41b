package com.ds.lcajrelnav.lcajrelnavbase.relhandlers;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.factories.RelNavNodeFactory;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.ControlSetIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelHandlerIF;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;

/**
 * This handler provides a simple mechanism for getting related objects
 * from a relationship.
 *
 * The relationship name is kept so that the relationship can be expanded
 *   on request.
 *
 */
public class SimpleRelHandler implements RelHandlerIF
{
  /**
   * Protected so that subclasses can replace the name before calling expand.
   */
  protected String _relName;

  /**
   * A single factory is shared by every handler instance.
   */
  private static RelNavNodeFactory nodeFactory = RelNavNodeFactory.getInstance();


  /**
   * Constructor for the handler
   *
   * @param relName the name of the relationship to expand
   */
  public SimpleRelHandler(String relName)
  {
    // May be null, as in subclasses that choose the relationship per request; expand uses whatever
    // value the field holds at that moment.
    _relName = relName;
  }

  /**
   * Queries the collection of relationships to retrieve
   * the set of Objects that are under the specified
   * relationship
   *
   * @return an array of PPRGraphNodeIF's that represent the objects that
   *      are related via the specified relationship
   */
  public PPRGraphNodeIF[] expand(CATSession session, PortalUID requestUid, ControlSetIF controlSet	)
  {

    ENOVIDataObject vendorDataObject = LCAJPortalUtils.getPortalUIDObject(session, requestUid);

    ENOVIDataObject [] relObjects = vendorDataObject.getRelatedObjects(_relName);

    // Results keep the order returned by getRelatedObjects without sorting; no related objects
    // gives an empty array.
    PPRGraphNodeIF[] retNodes = new PPRGraphNodeIF[relObjects.length];
    for( int i=0; i < relObjects.length; i++)
    {

      PortalUID poItem = LCAJPortalUtils.getPortalUID(session, relObjects[i]);
      retNodes[i] =  nodeFactory.createNode(session, poItem);
    }


    return retNodes;
  }

}
