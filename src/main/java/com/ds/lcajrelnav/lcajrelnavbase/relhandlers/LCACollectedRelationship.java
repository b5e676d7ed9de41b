package com.ds.lcajrelnav.lcajrelnavbase.relhandlers;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

/**
 *
 * A LCARelationship that is always marked with the "collected" flag
 * in addition to the flags read from its instance XML.
 *
 */
public class LCACollectedRelationship extends LCARelationship
{
  /**
   * Reads the instance data as LCARelationship does
   * and then sets the "collected" flag
   *
   * @param session The current CATSession
   * @param instanceXml The XML object containing the subtree to parse
   */
  public void setInstanceData(CATSession session, CATXmlDefaultNode instanceXml)
  {
    super.setInstanceData(session, instanceXml);

    // This runs after the parent parse so the flag is always present; setRelFlag skips duplicates,
    // so IsCollected="true" in the XML does not add it twice.
    setRelFlag("collected");
  }


}
