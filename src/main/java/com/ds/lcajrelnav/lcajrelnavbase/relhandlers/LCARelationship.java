package com.ds.lcajrelnav.lcajrelnavbase.relhandlers;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyxmlapp.CATXmlDefaultNode;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.factories.RelNavNodeFactory;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.ControlSetIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.MetadataDrivenRelTypeIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelHandlerIF;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;

import java.util.Collection;
import java.util.Enumeration;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * This relationship type encapsulates the relationship behavior of type
 *   ordered and unordered relationship type.
 *
 */
public class LCARelationship implements MetadataDrivenRelTypeIF, RelHandlerIF
{

  /**
   * Stays null until a RelName element is read; expand passes it straight to getRelatedObjects.
   */
  private String _name;
  /**
   * Caches the NLS name; null means it has not been resolved yet.
   */
  private String _alias = null;
  private String _msgCatalog;
  /**
   * The empty default makes the catalog key just the relationship name.
   */
  private String _msgPrefix = "";
  /**
   * Holds each flag once, in the order it was first set.
   */
  private Vector _flags = new Vector();
  private boolean _isOrdered = false;

  private RelNavNodeFactory nodeFactory = RelNavNodeFactory.getInstance();

  /**
   * Reads the static relation-specific XML,
   * to determine the message catalog and prefix for the NLS strings.
   *
   *       <Relation>
   *         <MsgCatalog> ... </MsgCatalog>
   *         <MsgPrefix> ... </MsgPrefix>
   *       </Relation>
   */
  public void setStaticData(CATSession session, CATXmlDefaultNode node)
  {
    Enumeration e = node.getChildren();
    while (e.hasMoreElements())
    {
      CATXmlDefaultNode child = (CATXmlDefaultNode) e.nextElement();
      String tag = child.getTag();
      // Tag names are case-sensitive, and a repeated tag overwrites the earlier value.
      if (tag.equals("MsgCatalog"))
        setMsgCatalog(child.getContent());
      else if (tag.equals("MsgPrefix"))
        setMsgPrefix(child.getContent());
    }
  }

  /**
   * Reads the instance-specific XML for relation-specific elements,
   * including whether it is ordered or not (unordered by default)
   * and flags.
   *
   * Flags are attributes beginning with Is followed by an upper case letter,
   * where Is is stripped, the rest is lower-cased and the value 'true'
   * (ignoring case) denotes that the flag is set.
   *
   *      <Relation IsOrdered="true" IsActive="true">
   *         <RelName> ... </RelName>
   *         <MsgCatalog> ... </MsgCatalog>
   *         <MsgPrefix> ... </MsgPrefix>
   *      </Relation>
   */
  public void setInstanceData(CATSession session, CATXmlDefaultNode node)
  {
    // Uses the same setters as setStaticData, so whichever of the two runs last decides the
    // catalog and prefix.
    Enumeration e = node.getChildren();
    while (e.hasMoreElements())
    {
      CATXmlDefaultNode child = (CATXmlDefaultNode) e.nextElement();
      String tag = child.getTag();
      if (tag.equals("RelName"))
        setInternalName(child.getContent());
      else if (tag.equals("MsgCatalog"))
        setMsgCatalog(child.getContent());
      else if (tag.equals("MsgPrefix"))
        setMsgPrefix(child.getContent());
    }

    // Now scan attributes...
    String isOrdered = node.getAttributeValue("IsOrdered");
    // This only ever switches ordering on; a later "false" does not reset it. The loop below also
    // records IsOrdered="true" as the flag "ordered".
    if (isOrdered != null && isOrdered.equalsIgnoreCase("true"))
      _isOrdered = true;

    Enumeration attrs = node.getAttributeNames();
    while (attrs.hasMoreElements())
    {
      String attrName = (String) attrs.nextElement();
      String attrValue = node.getAttributeValue(attrName);

      // Any character up to 'Z' passes, so "IsActive" gives "active" and "Is1" gives "1", while
      // "Island" and "Is_x" are skipped.
      if (attrName.startsWith("Is") && attrName.length() > 2 && attrName.charAt(2) <= 'Z')
      {
        String flagName  = attrName.substring(2).toLowerCase();
        // Values other than "true" never clear a flag that is already set.
        if (attrValue != null && attrValue.equalsIgnoreCase("true"))
          this.setRelFlag(flagName);
      }
    }
  }

  public void setInternalName(String name)
  {
    this._name = name;
  }

  public void setRelNLSName(String name)
  {
    this._alias = name;
  }

  private void setMsgCatalog(String catalog)
  {
    _msgCatalog = catalog;
  }

  private void setMsgPrefix(String prefix)
  {
    _msgPrefix = prefix;
  }


  /**
   * Queries the collection of relationships to retrieve
   * the set of Objects that are under an unordered
   * or ordered relationship collection respectively. Unordered
   * relationships are sorted by object name and UUID.
   *
   * Implements the RelHandlerIF method.
   *
   * @return an array of PPRGraphNodeIF's that represent the objects that
   *      are related via an unordered or ordered relationship
   */
  public PPRGraphNodeIF[] expand(CATSession session, PortalUID requestUid, ControlSetIF controlSet)
  {

    ENOVIDataObject vendorDataObject = LCAJPortalUtils.getPortalUIDObject(session, requestUid);

    ENOVIDataObject [] relObjects = vendorDataObject.getRelatedObjects(_name);

    PPRGraphNodeIF [] resNodes = new PPRGraphNodeIF[relObjects.length];

    SortedMap orderMap = new TreeMap();

    for( int i=0; i < relObjects.length; i++)
    {

      // Example: name "Bolt" with UUID "A1" gives "Bolt_A1". The name comes first so sorting
      // follows the name, and the UUID separates objects that share a name.
      String key = relObjects[i].getObjectName() + "_" + relObjects[i].getObjectUUID();
      PortalUID poItem = LCAJPortalUtils.getPortalUID(session, relObjects[i]);


      PPRGraphNodeIF node = nodeFactory.createNode(session, poItem);

      // Ordered relationships keep the order returned by getRelatedObjects.
      if (_isOrdered)
        resNodes[i]= node;
      else
        orderMap.put(key, node);
    }

    if (!_isOrdered)
    {
      Collection collection = orderMap.values();
      // The array is rebuilt from the map because objects with the same key collapse into one
      // node, so it can be shorter than relObjects.
      resNodes = new PPRGraphNodeIF[collection.size()];
      collection.toArray(resNodes);
    }

    return resNodes;

  }

  /**
   * Return a handler for this relationship, itself, as this object is a relation
   * handler.
   *
   * Implements the RelTypeIF method for RelHandlerIF
   *
   * @return the relationship's handler
   */
  public RelHandlerIF getRelHandler()
  {
    return this;
  }

  public String getRelName()
  {
    return _name;
  }


  /**
   * Returns the alias (NLS name) of this relationship type, looked up
   * in the message catalog on first use if one is set
   *
   * @return this relationship type's alias
   */
  public String getRelNLSName(CATSession session)
  {
    // The lookup happens only once. Catalog changes after the first call are ignored, and
    // setRelNLSName skips the lookup entirely.
    if (_alias == null)
    {
      _alias = _name;
      // Example: prefix "Rel." and name "Children" look up "Rel.Children", falling back to
      // "Children".
      if (_msgCatalog != null)
        _alias = JdgResourceManager.getStringValue(session, _msgCatalog, _msgPrefix + _name, _name);
    }
    return _alias;
  }

  public String []getRelFlags()
  {
    // Returns a copy, so callers cannot change the stored flags.
    String [] flags = new String[_flags.size()];
    _flags.copyInto(flags);
    return flags;
  }

  public void setRelFlag(String flag)
  {
    if (!_flags.contains(flag))
      _flags.addElement(flag);
  }

}
