/*
 * Tests that GraphPanel's graph view follows a SimulatorCore. The view must track states added
 * from the core or by a mouse click, start, final, accept and reject icons, edge labels, renames
 * and deletions, and PNG export. Also holds the helpers edt, flush and waitFor that the other GUI
 * tests import, so the thread handling is shared. edt and flush use invokeAndWait and are called
 * from the test thread.
 */
package sk.eltero.automaty.prototype.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static sk.eltero.automaty.core.SimulatorCoreTest.endsInB;
import static sk.eltero.automaty.core.SimulatorCoreTest.read;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import sk.eltero.automaty.core.SimulatorCore;
import sk.eltero.automaty.core.TemplateProvider;
import sk.eltero.automaty.jung.EditingModalGraphMouseTP;

public class GraphPanelTest {

	private JFrame frame = new JFrame();

	@After
	public void closeFrame() {
		frame.dispose();
	}

	/** The panel as the window holds it: in a frame, following the core. */
	GraphPanel panel(SimulatorCore core) {
		// The panel gets a fresh SimpleGraphView and a 500 by 300 size; packing the frame lays it
		// out so the view has a width and height.
		GraphPanel panel = new GraphPanel(new SimpleGraphView(), core, 500, 300);
		frame.add(panel);
		frame.pack();
		return panel;
	}

	/**
	 * Like Runnable, but run may throw checked exceptions, so test code calling methods that
	 * declare throws Exception can be passed to edt.
	 */
	public interface Call {
		void run() throws Exception;
	}

	/** Runs a call on the event thread, as the window makes it, and lets the events settle. */
	public static void edt(Call call) throws Exception {
		// A lambda can only capture effectively final locals, so a one-element array carries the
		// exception out of the event thread.
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				call.run();
			} catch (Exception ex) {
				failure[0] = ex;
			}
		});
		// Flushing comes before the rethrow, so events queued by a failed call have also run
		// before the test goes on.
		flush();
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	/**
	 * The event queue runs in order, so an empty invokeAndWait returns only after everything
	 * queued before it has run. invokeAndWait throws if called on the event thread itself, so this
	 * must be called from another thread.
	 */
	public static void flush() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	/**
	 * Asks the render context which icon the given state name would be drawn with.
	 */
	Object icon(GraphPanel panel, String state) {
		return panel.vv.getRenderContext().getVertexIconTransformer().transform(state);
	}

	@Test
	public void statesFromEveryPartOfTheWindowShowInTheGraph() throws Exception {
		SimulatorCore core = new SimulatorCore(new TemplateProvider().getTemplate("Konecny Automat"));
		core.createNew("Konecny Automat", "ab");
		GraphPanel panel = panel(core);
		EditingModalGraphMouseTP mouse = (EditingModalGraphMouseTP) panel.vv.getGraphMouse();
		// The factory proposes the next free name. Once q0 is added through the core and q1 by the
		// click, it proposes q2.
		assertEquals("q0", panel.vertexFactory.create());
		core.addState("q0", false); // Edit -> Create State only calls the core
		mouse.addState(new Point(120, 80)); // a click in editing mode
		flush();
		assertTrue(panel.sgv.containsVertex("q0"));
		assertTrue(panel.sgv.containsVertex("q1"));
		assertEquals(2, core.getAllStates().size());
		// The clicked point becomes q1's layout position, so its x is 120.
		assertEquals(120.0, panel.vv.getGraphLayout().transform("q1").getX(), 0.001);
		assertEquals("q2", panel.vertexFactory.create());
	}

	@Test
	public void statesCreatedOneByOneAreDrawnApart() throws Exception {
		SimulatorCore core = new SimulatorCore(new TemplateProvider().getTemplate("Konecny Automat"));
		core.createNew("Konecny Automat", "ab");
		GraphPanel panel = panel(core);
		core.addState("q0", false); // Edit -> Create State
		flush();
		// q0's first position is kept so that q1, added the same way, can be checked to land
		// somewhere else.
		Point2D q0 = panel.vv.getGraphLayout().transform("q0"); // its first drawing
		core.addState("q1", false);
		flush();
		assertNotEquals(q0, panel.vv.getGraphLayout().transform("q1"));
	}

	@Test
	public void marksTransitionsRenamesAndDeletionsFollowTheCore() throws Exception {
		SimulatorCore core = endsInB("ab");
		GraphPanel panel = panel(core);
		panel.refresh();
		// In endsInB, q0 is the start state and q1 the final one. Swapping finality below changes
		// q0 to start-and-end and q1 to normal without a refresh call.
		assertEquals(GraphPanel.icon(Constants.ICON_START), icon(panel, "q0"));
		assertEquals(GraphPanel.icon(Constants.ICON_END), icon(panel, "q1"));
		core.setFinalState("q0", true);
		core.setFinalState("q1", false);
		assertEquals(GraphPanel.icon(Constants.ICON_START_END), icon(panel, "q0"));
		assertEquals(GraphPanel.icon(Constants.ICON_NORMAL), icon(panel, "q1"));
		assertEquals(4, panel.sgv.getEdgeCount());
		// Edge ids have the form from^to-symbol, and the drawn label is the symbol, here "b".
		assertEquals("b", panel.vv.getRenderContext().getEdgeLabelTransformer().transform("q0^q1-b"));

		EditingModalGraphMouseTP mouse = (EditingModalGraphMouseTP) panel.vv.getGraphMouse();
		// After the rename, no vertex q1 remains and the edge to it is found under the new name
		// q0^q5-b.
		edt(() -> mouse.renameState("q1", "q5"));
		assertFalse(panel.sgv.containsVertex("q1"));
		assertEquals("q5", panel.sgv.getDest("q0^q5-b"));
		edt(() -> mouse.deleteTransitions("q0^q5-b"));
		assertFalse(panel.sgv.containsEdge("q0^q5-b"));
		// Deleting one of the four edges removes one transition from the core, leaving 3.
		assertEquals(3, core.getAllTransitions().size());
		// Deleting q5 with true also removes its transitions; only q0 and its loop on "a" remain.
		edt(() -> core.deleteState("q5", true)); // the popup's delete
		assertEquals(1, panel.sgv.getVertexCount());
		assertEquals(1, panel.sgv.getEdgeCount());
		assertTrue(panel.sgv.containsEdge("q0^q0-a"));
	}

	public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		// At most 100 tries 50 ms apart, about 5 seconds. A timeout returns quietly, so the
		// caller's next assert reports the failure.
		for (int i = 0; i < 100 && !condition.call(); i++) {
			Thread.sleep(50);
		}
		flush();
	}

	@Test
	public void runEndsOnTheAcceptedOrRejectedIcon() throws Exception {
		SimulatorCore core = endsInB("ab");
		// Speed 10 keeps the run short for the polling below.
		core.setSimulationSpeed(10);
		GraphPanel panel = panel(core);
		panel.refresh();
		core.playSimulation();
		waitFor(() -> icon(panel, "q1") == GraphPanel.icon(Constants.ICON_NORMAL_ACCEPT));
		assertEquals(GraphPanel.icon(Constants.ICON_NORMAL_ACCEPT), icon(panel, "q1"));
		core.restartSimulation();
		// After a restart the icon map is reset, so q1 shows its final-state icon again.
		panel.resetIconMap();
		assertEquals(GraphPanel.icon(Constants.ICON_END), icon(panel, "q1"));

		core.setTapeInitialContent(0, "ba");
		core.playSimulation();
		// The core returns to editing when the run of "ba" ends; q0 then carries the reject icon.
		waitFor(() -> core.getWorkingMode() == SimulatorCore.WorkingMode.EDITING);
		assertEquals(GraphPanel.icon(Constants.ICON_NORMAL_REJECT), icon(panel, "q0"));
	}

	@Test
	public void pictureOfTheDiagramIsAPng() throws Exception {
		SimulatorCore core = endsInB("ab");
		GraphPanel panel = panel(core);
		panel.refresh();
		File file = File.createTempFile("diagram", ".png");
		file.deleteOnExit();
		panel.writePNGImage(file);
		BufferedImage image = ImageIO.read(file);
		// The saved image has the same size as the view it was drawn from.
		assertEquals(panel.vv.getWidth(), image.getWidth());
		assertEquals(panel.vv.getHeight(), image.getHeight());
	}
}
