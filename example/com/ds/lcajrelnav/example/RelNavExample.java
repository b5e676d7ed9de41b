/*
 * Runs one navigator command from the command line. It loads an XML data file into
 * ENOVDataServer's in-memory tables, parses the UID argument and registers LCANodeFactory with the
 * RelNavNodeFactory singleton, in that order. Nodes made through RelNavNodeFactory afterwards
 * therefore come from the plug-in and read the loaded data. The command then does one of three
 * things: opens one node, lists relation types, or expands the node's relation types and prints
 * each child.
 */
package com.ds.lcajrelnav.example;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.ENOVDataServer;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.factories.RelNavNodeFactory;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.impl.RelNavNode;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.MetadataDrivenRelTypeIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelGroupIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF;
import com.ds.lcajrelnav.lcajrelnavbase.factories.LCANodeFactory;
import com.ds.lcajrelnav.lcajrelnavbase.model.LCAMetadataHybridRelGroup;
import com.ds.lcajrelnav.lcajrelnavbase.model.SimpleExpansionController;

import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The host's part, in place of RelNav: creates the session, loads the data
 * file of the stand-in ENOVIA server, registers LCANodeFactory, then opens,
 * lists or expands a node.
 */
public class RelNavExample
{
	/**
	 * Runs one command.
	 *
	 * @param args [--simple] DATA.xml open|rels|expand UID [REL]
	 */
	public static void main(String[] args)
	{
		// The a offset skips the optional flag. For example, "--simple data.xml expand P1
		// Children" gives a=1 and n=4, so command is args[2]="expand" and the REL argument is
		// args[4].
		boolean simple = args.length > 0 && args[0].equals("--simple");
		int a = simple ? 1 : 0;
		int n = args.length - a;
		String command = (n >= 3) ? args[a + 1] : "";
		// Because && binds tighter than ||, this accepts open or rels with exactly three
		// arguments, or expand with three or four; anything else ends the process through usage.
		if (!(n == 3 && (command.equals("open") || command.equals("rels")) || (n == 3 || n == 4) && command.equals("expand")))
			usage("");

		// Making the session also makes it CATSession's current one, before anything below asks
		// for it.
		CATSession session = new CATSession();
		PortalUID uid = null;
		try
		{
			// Loading replaces any earlier data, and a missing or malformed file surfaces as a
			// RuntimeException from CATXMLNode.createNode.
			ENOVDataServer.load(new File(args[a]));
			// A UID with fewer than four colon-separated parts fails inside convertToUID, and the
			// catch turns that into a usage message.
			uid = PortalUIDServices.convertToUID(args[a + 2]);
		}
		catch (RuntimeException e)
		{
			usage(e.getMessage() + "\n");
		}
		RelNavNodeFactory.getInstance().setNodeFactory(new LCANodeFactory());

		// the host's configured controller and relation group
		SimpleExpansionController controller = new SimpleExpansionController();
		// With --simple the relation group is the controller's own; otherwise it is the hybrid
		// group.
		RelGroupIF group = simple ? controller.getRelGroup(session, uid) : new LCAMetadataHybridRelGroup();

		if (command.equals("open"))
		{
			// open builds the node directly from the plug-in factory with a null third argument,
			// instead of going through an expansion.
			print(new LCANodeFactory().createNode(session, uid, null), "");
		}
		else if (command.equals("rels"))
		{
			// The hybrid group's list is printed only without --simple; the controller's list is
			// always printed, so the two can be compared.
			if (!simple)
				printRelTypes(session, "LCAMetadataHybridRelGroup", group.getAllRelTypes(session, uid));
			printRelTypes(session, "SimpleExpansionController", controller.getRelTypes(session, uid));
		}
		else
		{
			Vector relTypes = new Vector();
			// Given a REL name, only that one type is expanded; otherwise every primary type of
			// the group is expanded.
			if (n == 4)
				relTypes.addElement(group.getRelType(session, args[a + 3], uid));
			else
				relTypes = group.getPrimaryRelTypes(session, uid);

			for (Enumeration e = relTypes.elements(); e.hasMoreElements(); )
			{
				RelTypeIF relType = (RelTypeIF)e.nextElement();
				System.out.println(relType.getRelNLSName(session) + ":");
				// Each handler expands with the controller's control set, the same one for every
				// relation type.
				PPRGraphNodeIF nodes[] = relType.getRelHandler().expand(session, uid, controller.getControlSet(session, uid));
				for (int i = 0; i < nodes.length; i++)
					print(nodes[i], "  ");
			}
		}
	}

	private static void usage(String error)
	{
		System.err.println(error + "usage: RelNavExample [--simple] DATA.xml open|rels|expand UID [REL]");
		System.exit(1);
	}

	private static void print(PPRGraphNodeIF node, String indent)
	{
		// The cast requires every printed node to be a RelNavNode.
		RelNavNode relNavNode = (RelNavNode)node;
		System.out.println(indent + node.getUID() + "  label=" + relNavNode.getLabel()
			+ ", tooltip=" + relNavNode.getTooltipText()
			+ ", color=" + String.format("#%06x", relNavNode.getColor().getRGB() & 0xffffff)
			+ ", properties=" + relNavNode.getProperties()
			+ ", hasChildren=" + relNavNode.hasChildren());
	}

	private static void printRelTypes(CATSession session, String source, Vector relTypes)
	{
		System.out.println(source + ":");
		for (Enumeration e = relTypes.elements(); e.hasMoreElements(); )
		{
			RelTypeIF relType = (RelTypeIF)e.nextElement();
			// Only metadata-driven types have flags to show; other types print with no list.
			String flags = (relType instanceof MetadataDrivenRelTypeIF) ? " " + Arrays.asList(((MetadataDrivenRelTypeIF)relType).getRelFlags()) : "";
			System.out.println("  " + relType.getRelName() + " (" + relType.getRelNLSName(session) + ")" + flags);
		}
	}
}
