package com.ds.lcajrelnav.lcajrelnavbase.model;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.impl.EmptyControlSet;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelGroupIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;
import com.ds.lcajrelnav.lcajrelnavbase.reltypes.AvailableRelationships;
import com.ds.lcajrelnav.lcajrelnavbase.reltypes.SimpleRelType;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A simple RelGroupIF implementation that can handle both
 * representational models: Groups of Relationships
 * ("AvailableRelationships"), and Individual Relationships.
 */

public class SimpleRelGroup
implements RelGroupIF
{	

	// Returns one rel type per relationship name of the object,
	// labelled with its NLS name.
	public Vector getAllRelTypes (CATSession session, PortalUID offClient)
	{
        // The UID must resolve to an object whose relationship-name enumeration is non-null.
        // Neither condition is checked here.
        ENOVIDataObject enovDataObj = LCAJPortalUtils.getPortalUIDObject (session, offClient);
        Enumeration enumeration = enovDataObj.getRelationshipNames();
        Vector relList=new Vector();

        while (enumeration.hasMoreElements())
        {
        	String relName = (String)enumeration.nextElement();        	
        	String relNLSName = enovDataObj.getWebType().getRels().getLabel(session, relName);
        	relList.addElement(new SimpleRelType(relName, relNLSName));
        }
    
        return relList;
	}

	public Vector getPrimaryRelTypes (CATSession session,PortalUID offClient)
	{
		// Without a DefaultRel parameter the result is an empty Vector, meaning there are no
		// primary rel types.
		String defaultRel = getDefaultRelName(offClient);
		Vector primaries = new Vector();
		
		if (defaultRel!=null)
		{
			// The group is expanded first to count its options. With 3 children the container node
			// is shown. With 1 child whose DefaultRel is X, SimpleRelType(X) is used directly.
			// With 0 children nothing is added.
			if (defaultRel.equals("AvailableRelationships"))
			{
				// Check for multiple options, only be displayed if there are multiple available
				PPRGraphNodeIF[] relNode = (new AvailableRelationships ()).getRelHandler().expand(session, offClient, EmptyControlSet.getInstance());			

				if (relNode.length > 1)
				{
					// multiple options, display the node that acts as a container for the actual aggregates
					primaries.addElement(new AvailableRelationships());
				}
				else if (relNode.length == 1)	
				{
					// get the default relation for the single-option
					Hashtable params = relNode[0].getUID().extractParameters();
		            // If the single child's UID has no DefaultRel, the SimpleRelType is built with
		            // a null name.
		            defaultRel = (params==null) ? null : (String)params.get ("DefaultRel");
		            primaries.addElement(new SimpleRelType(defaultRel));
				}
			}
			else
			{
				// this is either a direct rel or a child that has its default set
				primaries.addElement(new SimpleRelType(defaultRel));
			}
		}

		return primaries;
	}
	
	private String getDefaultRelName(PortalUID puid)
	{
		Hashtable params = puid.extractParameters();            
		return (params==null) ? null : (String)params.get ("DefaultRel");  
	}
	
	/**
	 * Returns RelNav's internal "RelType" object for the given UID.
	 * 
	 * @param session 	the APD session
	 * @param relName 	the internal relationship name of the requested type
	 * @param puid 		the portal UID for the given relationship type
	 */
	public RelTypeIF getRelType(CATSession session, String relName, PortalUID puid)
	{
		RelTypeIF relTypeIF = null;

		// relName must be non-null. Only the exact group name maps to AvailableRelationships, and
		// any other name is treated as a single relationship.
		if (relName.equals("AvailableRelationships"))
		{
			relTypeIF = new AvailableRelationships();
		}
		else
		{
			relTypeIF = new SimpleRelType(relName);
		}

		return relTypeIF;
	}		
	
	protected Hashtable relMap = new Hashtable();	
}
