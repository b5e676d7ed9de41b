/*
 * Tests the plug-in end to end under the same setup the host uses: one shared session, the sample
 * data file loaded once, and LCANodeFactory registered before any node is built. The test groups
 * cover nodes (colour, tooltip, invalid marking and collector nodes), relation groups (the hybrid
 * group, the simple controller and AvailableRelationships) and relation handlers (ordering, flags
 * and collector expansion). Expansions pass EmptyControlSet, as SimpleExpansionController does.
 * The ids and names helpers flatten results into space-separated strings, so each check is one
 * string comparison.
 */
package com.ds.lcajrelnav.lcajrelnavbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dassault_systemes.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATXMLNode;
import com.dassault_systemes.enovwebsrvr.ews0infra.ENOVDataServer;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.factories.RelNavNodeFactory;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.impl.EmptyControlSet;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.MetadataDrivenRelTypeIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelGroupIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelHandlerIF;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuirelnavbase.interfaces.RelTypeIF;
import com.ds.lcajrelnav.lcajrelnavbase.factories.LCANodeFactory;
import com.ds.lcajrelnav.lcajrelnavbase.model.LCAColorInfo;
import com.ds.lcajrelnav.lcajrelnavbase.model.LCAMetadataHybridRelGroup;
import com.ds.lcajrelnav.lcajrelnavbase.model.LCARelNavNode;
import com.ds.lcajrelnav.lcajrelnavbase.model.RelationshipNode;
import com.ds.lcajrelnav.lcajrelnavbase.model.SimpleExpansionController;
import com.ds.lcajrelnav.lcajrelnavbase.reltypes.AvailableRelationships;
import com.ds.lcajrelnav.lcajrelnavbase.reltypes.SimpleRelType;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The plug-in's jobs, joined as the host joins them: LCANodeFactory
 * registered, the shipped settings and the sample data file.
 */
public class LCARelNavTest
{
	/**
	 * Set once in setUp and shared by all tests; ColorFile also reads it, so it must exist before
	 * any colour file is parsed.
	 */
	private static CATSession session;

	/**
	 * Each test gets a fresh folder, which JUnit deletes after the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Reads one more colour file into LCAColorInfo's table, as its loading does. */
	private static class ColorFile extends LCAColorInfo
	{
		/**
		 * Lets a test add entries from its own file to the same shared table, using the shared
		 * session.
		 */
		static void parse(CATXMLNode root)
		{
			parseColorInfo(session, root);
		}
	}

	@BeforeClass
	public static void setUp()
	{
		// The order matters: the session must exist before the data is loaded, and the factory
		// must be registered before any test builds a node. All tests then share this static
		// state.
		session = new CATSession();
		ENOVDataServer.load(new File("example/sample-data.xml"));
		RelNavNodeFactory.getInstance().setNodeFactory(new LCANodeFactory());
	}

	// nodes

	@Test
	public void openedNodeIsColouredFromItsStatusOrMarkedInvalid()
	{
		// P1 is a known object, so it gets a colour, its name as the tooltip and children, with no
		// InvalidObject property.
		LCARelNavNode node = (LCARelNavNode)new LCANodeFactory().createNode(session, uid("ENOVIA:default:ENOVIA_Part:P1"), null);
		assertEquals(Color.green, node.getColor());
		assertEquals("Engine", node.getTooltipText());
		assertTrue(node.hasChildren());
		assertNull(node.getProperties().get("InvalidObject"));

		// An ID absent from the data file still yields a node, but one marked InvalidObject=true
		// and without children.
		LCARelNavNode missing = (LCARelNavNode)new LCANodeFactory().createNode(session, uid("ENOVIA:default:ENOVIA_Part:NONE"), null);
		assertEquals("true", missing.getProperties().get("InvalidObject"));
		assertFalse(missing.hasChildren());
	}

	@Test
	public void colourFallsBackToAnyStatusThenParentTypeThenGray()
	{
		// The four objects cover the fallback steps in the order the test name gives; D1 matches
		// none of them and ends at gray.
		assertEquals(Color.green, LCAColorInfo.getColorInfo(session, ENOVDataServer.getObject("P1")));
		assertEquals(new Color(0x3366CC), LCAColorInfo.getColorInfo(session, ENOVDataServer.getObject("P2")));
		assertEquals(Color.green, LCAColorInfo.getColorInfo(session, ENOVDataServer.getObject("P3")));
		assertEquals(Color.gray, LCAColorInfo.getColorInfo(session, ENOVDataServer.getObject("D1")));
	}

	@Test
	public void colourEntriesWithoutStatusOrWithAnUnknownColourLoadWithTheRest() throws Exception
	{
		// Does a lookup before the extra file is parsed, so the colour table's usual loading has
		// already run and the new entries join it.
		LCAColorInfo.getColorInfo(session, ENOVDataServer.getObject("D1"));
		File file = tmp.newFile("colors.xml");
		// The entries are a Sheet colour without a status, a Sheet DRAFT entry with an unknown
		// colour, an entry without a type, and a Sheet RELEASED entry after those odd ones.
		Files.write(file.toPath(), ("<RelColors><Entry Type=\"Sheet\" Color=\"orange\"/><Entry Type=\"Sheet\" Status=\"DRAFT\" Color=\"teal\"/>"
			+ "<Entry Status=\"ANY\" Color=\"red\"/><Entry Type=\"Sheet\" Status=\"RELEASED\" Color=\"blue\"/></RelColors>").getBytes("UTF-8"));
		ColorFile.parse(CATXMLNode.createNode(file));
		// IN_WORK has no entry of its own, so it gets the status-less Sheet colour, orange.
		assertEquals(Color.orange, LCAColorInfo.getStatusBasedColorInfo(session, "Sheet", "IN_WORK"));
		// The teal entry gives no colour, so DRAFT yields gray; RELEASED still being blue shows
		// the entries after it were loaded.
		assertEquals(Color.gray, LCAColorInfo.getStatusBasedColorInfo(session, "Sheet", "DRAFT"));
		assertEquals(Color.blue, LCAColorInfo.getStatusBasedColorInfo(session, "Sheet", "RELEASED"));
	}

	@Test
	public void relationshipNodeStandsForARelationOfItsParent()
	{
		// The collector node's UID carries its parent's type as ObjectType and the relation name
		// as DefaultRel, and it is shown light gray with the relation's label as tooltip.
		RelationshipNode node = new RelationshipNode(session, uid("ENOVIA:default:ENOVIA_Part:P1"), new SimpleRelType("Children", "Sub-parts"));
		assertEquals(Color.lightGray, node.getColor());
		assertEquals("Sub-parts", node.getTooltipText());
		assertEquals("CollectorNode", node.getUID().getType());
		Hashtable params = node.getUID().extractParameters();
		assertEquals("Children", params.get("DefaultRel"));
		assertEquals("ENOVIA_Part", params.get("ObjectType"));
	}

	// relation groups

	@Test
	public void hybridGroupTakesMetadataOrDefaultRelOrSimpleRelGroup()
	{
		LCAMetadataHybridRelGroup group = new LCAMetadataHybridRelGroup();
		PortalUID part = uid("ENOVIA:default:ENOVIA_Part:P1");
		// Every relation type of P1 carries its own label, and the primary Children type shows a
		// different label, Components.
		assertEquals("Children=Sub-parts Documents=Attached documents", names(group.getAllRelTypes(session, part)));
		assertEquals("Children=Components", names(group.getPrimaryRelTypes(session, part)));
		// A DefaultRel parameter on the UID makes that relation the primary one.
		assertEquals("Documents=Documents", names(group.getPrimaryRelTypes(session, uid("ENOVIA:default:ENOVIA_Part:P1?DefaultRel=Documents"))));

		PortalUID assembly = uid("ENOVIA:default:ENOVIA_Assembly:P3");
		// For an assembly, the expected result is a single SimpleRelType with no primary types;
		// AvailableRelationships can still be fetched by name.
		Vector relTypes = group.getAllRelTypes(session, assembly);
		assertEquals("Documents=Documents", names(relTypes));
		assertTrue(relTypes.elementAt(0) instanceof SimpleRelType);
		assertEquals(0, group.getPrimaryRelTypes(session, assembly).size());
		assertTrue(group.getRelType(session, "AvailableRelationships", assembly) instanceof AvailableRelationships);
	}

	@Test
	public void simpleExpansionControllerGivesTheObjectsRelationsAndNoControls()
	{
		SimpleExpansionController controller = new SimpleExpansionController();
		PortalUID part = uid("ENOVIA:default:ENOVIA_Part:P1");
		assertEquals("Children=Sub-parts Documents=Attached documents", names(controller.getRelTypes(session, part)));
		// The test checks for the very same shared EmptyControlSet instance, not just an equal
		// one.
		assertSame(EmptyControlSet.getInstance(), controller.getControlSet(session, part));
	}

	@Test
	public void availableRelationshipsGroupsTheRelationsOfAnObject()
	{
		// A null UID is passed here, and the test expects a group that works for any object.
		RelGroupIF group = new SimpleExpansionController().getRelGroup(session, null);
		PortalUID grouped = uid("ENOVIA:default:ENOVIA_Part:P1?DefaultRel=AvailableRelationships");
		Vector relTypes = group.getPrimaryRelTypes(session, grouped);
		assertEquals("Available Relationships=Available Relationships", names(relTypes));

		PPRGraphNodeIF nodes[] = expand(((RelTypeIF)relTypes.elementAt(0)).getRelHandler(), grouped);
		// Of the two nodes from grouping P1's relations, the second is the collector for
		// Documents.
		assertEquals(2, nodes.length);
		assertTrue(nodes[1] instanceof RelationshipNode);
		assertEquals("Documents", nodes[1].getUID().extractParameters().get("DefaultRel"));

		PortalUID collector = nodes[1].getUID();
		// Expanding the collector through the group's primary type or through a fresh
		// AvailableRelationships handler must give the same D1 D2.
		assertEquals("D1 D2", ids(expand(((RelTypeIF)group.getPrimaryRelTypes(session, collector).elementAt(0)).getRelHandler(), collector)));
		assertEquals("D1 D2", ids(expand(new AvailableRelationships().getRelHandler(), collector)));
		// For P2 under AvailableRelationships, the primary type is Documents rather than Available
		// Relationships.
		assertEquals("Documents=Documents", names(group.getPrimaryRelTypes(session, uid("ENOVIA:default:ENOVIA_Part:P2?DefaultRel=AvailableRelationships"))));
	}

	// relation handlers

	@Test
	public void lcaRelationshipExpandsInOrderOrSortedWithItsFlags()
	{
		LCAMetadataHybridRelGroup group = new LCAMetadataHybridRelGroup();
		PortalUID part = uid("ENOVIA:default:ENOVIA_Part:P1");
		MetadataDrivenRelTypeIF children = (MetadataDrivenRelTypeIF)group.getRelType(session, "Children", part);
		MetadataDrivenRelTypeIF documents = (MetadataDrivenRelTypeIF)group.getRelType(session, "Documents", part);
		assertEquals("Related documents", documents.getRelNLSName(session));
		// Flags print in the order the type reports them; Children is both ordered and primary.
		assertEquals("[ordered, primary]", Arrays.asList(children.getRelFlags()).toString());
		assertEquals("[active, collected]", Arrays.asList(documents.getRelFlags()).toString());

		PPRGraphNodeIF nodes[] = expand(children.getRelHandler(), part);
		// The ordered Children relation returns P3 before P2, and the nodes come from the plug-in
		// factory.
		assertEquals("P3 P2", ids(nodes));
		assertTrue(nodes[0] instanceof LCARelNavNode);
		assertEquals("D2 D1", ids(expand(documents.getRelHandler(), part)));
	}

	@Test
	public void collectorExpansionExpandsTheDefaultRelOfTheObjectType()
	{
		RelTypeIF collector = new LCAMetadataHybridRelGroup().getRelType(session, "CollectorExpansion", uid("ENOVIA:default:CollectorNode:P1"));
		// Without an ObjectType parameter the collector has no type to read the DefaultRel from,
		// so it expands to nothing.
		assertEquals(0, expand(collector.getRelHandler(), uid("ENOVIA:default:CollectorNode:P1?DefaultRel=Children")).length);
		assertEquals("P3 P2", ids(expand(collector.getRelHandler(), uid("ENOVIA:default:CollectorNode:P1?DefaultRel=Children&ObjectType=ENOVIA_Part"))));
		// After the expansions, the collector type reports the expanded relation's name, not
		// CollectorExpansion.
		assertEquals("Children", collector.getRelName());
	}

	private static PortalUID uid(String text)
	{
		return PortalUIDServices.convertToUID(text);
	}

	private static PPRGraphNodeIF[] expand(RelHandlerIF handler, PortalUID puid)
	{
		// Passes the same empty control set that SimpleExpansionController hands out.
		return handler.expand(session, puid, EmptyControlSet.getInstance());
	}

	private static String ids(PPRGraphNodeIF nodes[])
	{
		// IDs are joined by single spaces; an empty array gives "", which the length checks rely
		// on.
		String ids = "";
		for (int i = 0; i < nodes.length; i++)
			ids += (i == 0 ? "" : " ") + nodes[i].getUID().getID();
		return ids;
	}

	private static String names(Vector relTypes)
	{
		// Each relation type becomes name=label in list order, so a missing or extra type changes
		// the string.
		String names = "";
		for (int i = 0; i < relTypes.size(); i++)
		{
			RelTypeIF relType = (RelTypeIF)relTypes.elementAt(i);
			names += (i == 0 ? "" : " ") + relType.getRelName() + "=" + relType.getRelNLSName(session);
		}
		return names;
	}
}
