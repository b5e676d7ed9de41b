package com.ds.lcajrelnav.lcajrelnavbase.relhandlers;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyxmlapp.CATXmlDefaultNode;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.ControlSetIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF;
import com.ds.lcajrelnav.lcajrelnavbase.reltypes.SimpleRelType;

import java.util.Hashtable;

/**
 *
 * This relation handler retrieves the objects that are related via
 * the relationship named by the UID parameters DefaultRel and ObjectType.
 * If either parameter is not specified, then no objects are returned.
 *
 */
public class LCACollectorExpansion extends LCARelationship
{

  /**
   * These defaults hold until an expand with both parameters replaces them, and the replaced
   * values then stay on this instance, even for later calls that return nothing.
   */
  private String _relName = "CollectorExpansion";
  private String _relNLSName = "Collector Expansion";

  /**
   * Constructor for the handler.
   */
  public LCACollectorExpansion()
  {
  }


  /**
   * Looks up the DefaultRel and ObjectType parameters, builds a UID of
   * that object type and expands it through the handler of the DefaultRel
   * relationship.  The DefaultRel relationship's name and NLS name are
   * afterwards reported as this expansion's relName and NLS name.
   *
   * @return an array of PPRGraphNodeIF's that represent the objects that
   *   are related via the default relationship, or an empty array
   */
  public PPRGraphNodeIF[] expand(CATSession session, PortalUID requestUid, ControlSetIF controlSet)
  {
    PPRGraphNodeIF[] retNodes = null;
    Hashtable uidParameters = requestUid.extractParameters();

    String defaultRelName = uidParameters == null ? null : (String) uidParameters.get("DefaultRel");
    String objectType     = uidParameters == null ? null : (String) uidParameters.get("ObjectType");

    // Both parameters are required; without either one the result is an empty array, never null.
    if (defaultRelName != null && objectType != null)
    {

      // Keeps the adapter, environment and ID of the request but uses the object type from the
      // parameters.
      PortalUID typedPortalUID = PortalUID.getPortalUID(requestUid.getAdapter(), requestUid.getEnvironment(),
                                                        requestUid.getID(), objectType);

      // instantiate the relationship type for this relName
      RelTypeIF defaultRel = new SimpleRelType(defaultRelName);

      retNodes = defaultRel.getRelHandler().expand(session, typedPortalUID, controlSet);
      // Name and NLS name are read after the expansion, so getters called before expand still
      // return the defaults.
      _relName = defaultRel.getRelName();
      _relNLSName = defaultRel.getRelNLSName(session);
    }
    else
    {
      retNodes = new PPRGraphNodeIF[0];
    }
    return retNodes;
  }

  /**
   * Static XML is ignored, so no message catalog or prefix is ever set on this expansion.
   */
  public void setStaticData(CATSession session, CATXmlDefaultNode staticXml) { return; }

  public String getRelName()
  {
    return _relName;
  }

  public String getRelNLSName(CATSession session)
  {
    return _relNLSName;
  }
}
