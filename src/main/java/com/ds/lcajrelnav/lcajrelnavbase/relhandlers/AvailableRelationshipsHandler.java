package com.ds.lcajrelnav.lcajrelnavbase.relhandlers;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.ControlSetIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelHandlerIF;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;
import com.ds.lcajrelnav.lcajrelnavbase.model.RelationshipNode;
import com.ds.lcajrelnav.lcajrelnavbase.reltypes.SimpleRelType;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *
 * This relation handler retrieves the objects that are related via
 * the relationship named by the UID parameter DefaultRel.  If this parameter
 * is not specified, a node for each relationship known to the object is returned.
 *
 */
public class AvailableRelationshipsHandler extends SimpleRelHandler implements RelHandlerIF
{

  /**
   * Constructor for the handler.
   * As the relationship to handle is determined
   * via the parameter, this constructor calls the
   * super class constructor with null
   */
  public AvailableRelationshipsHandler()
  {
    // The relationship name comes from the request, so none is fixed here; expand sets it per call
    // when DefaultRel is given.
    super(null);
  }


  /**
   * Queries the collection of relationships to retrieve
   * the set of Objects that are under the specified
   * relationship
   *
   * This method override of the  SimpleRelHandler expands
   * on behavior as follows.  if the parameter is undefined
   * provide a list of the nodes representing the known relationships to this object
   *
   * @return an array of PPRGraphNodeIF's that represent the objects that
   *      are related via the specified default relationship, or the
   *      relationship nodes when no default relationship is given
   */
  public PPRGraphNodeIF[] expand(CATSession session, PortalUID requestUid, ControlSetIF controlSet)
  {

    Hashtable uidParameters = requestUid.extractParameters();

    // A UID without parameters is handled the same as one without DefaultRel.
    String defaultRelName = uidParameters == null ? null : (String) uidParameters.get("DefaultRel");

    // DefaultRel set to "AvailableRelationships" names this handler's own listing, so it also
    // falls through to the list of relationships.
    if (defaultRelName != null && !defaultRelName.equals("AvailableRelationships"))
    {
      // super.expand reads _relName, so it must be assigned first; the value stays on this
      // instance after the call.
      _relName = defaultRelName;
      return super.expand(session, requestUid, controlSet);
    }
    else
    {
      ENOVIDataObject vendorDataObject = LCAJPortalUtils.getPortalUIDObject(CATSession.getCurrentSession(), requestUid);
      Enumeration relNames = vendorDataObject.getRelationshipNames();
      Vector nodes = new Vector(0);
      while (relNames.hasMoreElements())
      {
        String relName = (String) relNames.nextElement();
        // Each relationship node carries the label that the object's web type gives for that name.
        String relLabel = vendorDataObject.getWebType().getRels().getLabel(session,relName);
        SimpleRelType relType = new SimpleRelType(relName, relLabel);
        RelationshipNode relNode = new RelationshipNode(session, requestUid, relType);
        nodes.addElement(relNode);
      }
      // Nodes keep the enumeration order without sorting; an object with no relationships yields
      // an empty array.
      PPRGraphNodeIF[] retNodes = new PPRGraphNodeIF[nodes.size()];
      for (int ii=0; ii<nodes.size(); ii++)
        retNodes[ii] = (PPRGraphNodeIF) nodes.elementAt(ii);
      return retNodes;
    }
  }

}
