package sk.eltero.automaty.prototype.gui;

import edu.uci.ics.jung.algorithms.layout.StaticLayout;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.ModalGraphMouse;
import edu.uci.ics.jung.visualization.decorators.ToStringLabeller;
import edu.uci.ics.jung.visualization.renderers.Renderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.collections15.Factory;

import sk.eltero.automaty.core.ISimulatorCore;
import sk.eltero.automaty.core.ISimulatorListener;
import sk.eltero.automaty.core.SimulatorCore;
import sk.eltero.automaty.core.SimulatorEvent;
import sk.eltero.automaty.core.StateRepresentation;
import sk.eltero.automaty.core.generated.statemachine.MachineState;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.jung.EditingModalGraphMouseTP;

/**
 * Draws the state diagram with JUNG and keeps it in step with the core's events. Each state shows
 * the icon of its kind; during a simulation the current state shows selected, and the last one
 * accepted or rejected.
 */
public class GraphPanel extends JPanel implements ISimulatorListener {

	public VisualizationViewer<String, String> vv;
	public SimpleGraphView sgv;
	public Factory<String> vertexFactory;
	public int width;
	public int height;
	/**
	 * Null until the panel is in a window; addNotify and removeNotify skip the listener calls
	 * while it is null.
	 */
	ISimulatorCore core;
	/**
	 * Icons that the simulation puts on states instead of their plain ones.
	 */
	private Map<String, String> iconMap = new HashMap<String, String>();
	/**
	 * The state last shown by stateChanged. simulationFinnished marks this state as rejected, and
	 * resetIconMap clears it.
	 */
	private String currentState;
	/**
	 * Icons are loaded once per resource path and shared by every panel.
	 */
	private static Map<String, Icon> icons = new HashMap<String, Icon>();

	public GraphPanel(SimpleGraphView graph, ISimulatorCore simCore, int width, int height) {
		this.sgv = graph;
		this.core = simCore;
		// The window may not be laid out yet; new states are placed inside this size.
		this.width = width > 0 ? width : 600;
		this.height = height > 0 ? height : 400;
		vertexFactory = new Factory<String>() {
			public String create() {
				// Picks the lowest free name "q<i>" that is in neither the graph nor the core. For
				// example, with q0 and q2 taken it returns q1.
				int i = 0;
				while (sgv.containsVertex("q" + i) || isState("q" + i)) {
					i++;
				}
				return "q" + i;
			}
		};
		// A state without a place of its own goes on a circle, by the order in which the core made
		// the states.
		StaticLayout<String, String> layout = new StaticLayout<String, String>(sgv, v -> {
			List<String> all = stateNames();
			// Math.max keeps the divisor at least 1 when the core has no states. With 4 states q1
			// sits at angle π/2.
			double angle = 2 * Math.PI * all.indexOf(v) / Math.max(all.size(), 1);
			// The 50 px margin keeps the 70 px vertex shapes inside the panel. At 600x400, r is
			// 150, so q1 of 4 lands at (300, 350).
			double r = Math.min(this.width, this.height) / 2.0 - 50;
			return new Point2D.Double(this.width / 2.0 + r * Math.cos(angle), this.height / 2.0 + r * Math.sin(angle));
		}, new Dimension(this.width, this.height));
		vv = new VisualizationViewer<String, String>(layout, new Dimension(this.width, this.height));
		vv.setBackground(Color.WHITE);
		// A simulation icon overrides the kind icon. The kind is worked out again on every paint,
		// so a plain repaint shows a new initial or final state.
		vv.getRenderContext().setVertexIconTransformer(v -> icon(iconMap.containsKey(v) ? iconMap.get(v) : kindIcon(v, false)));
		// The shape is centred on the vertex position and matches the icon's size.
		vv.getRenderContext().setVertexShapeTransformer(v -> new Ellipse2D.Double(-35, -35, 70, 70));
		vv.getRenderContext().setVertexLabelTransformer(new ToStringLabeller<String>());
		vv.getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.CNTR);
		// An edge key ends with the read symbol after "from^to-".
		vv.getRenderContext().setEdgeLabelTransformer(
				e -> e.substring((sgv.getSource(e) + "^" + sgv.getDest(e) + "-").length()));
		EditingModalGraphMouseTP mouse = new EditingModalGraphMouseTP(this);
		mouse.setMode(ModalGraphMouse.Mode.TRANSFORMING);
		vv.setGraphMouse(mouse);
		setLayout(new BorderLayout());
		add(vv, BorderLayout.CENTER);
	}

	public ISimulatorCore getCore() {
		return core;
	}

	/**
	 * The panel follows the core while it is in a window; GroupLayout may take it out and put it
	 * back.
	 */
	@Override
	public void addNotify() {
		super.addNotify();
		if (core != null) {
			core.addSimulatorEventsListener(this);
		}
	}

	@Override
	public void removeNotify() {
		super.removeNotify();
		if (core != null) {
			core.removeSimulatorEventListener(this);
		}
	}

	/**
	 * Compares without case, as the core does when it refuses "Q1" next to q1.
	 */
	private boolean isState(String name) {
		if (core == null || core.getAllStates() == null) {
			return false;
		}
		for (MachineState s : core.getAllStates()) {
			if (s.getStateName().equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The core's state names, in the order in which the states were made.
	 */
	private List<String> stateNames() {
		List<String> names = new ArrayList<String>();
		// A null list from the core gives no names; unlike isState, this needs a non-null core.
		if (core.getAllStates() != null) {
			for (MachineState s : core.getAllStates()) {
				names.add(s.getStateName());
			}
		}
		return names;
	}

	static Icon icon(String path) {
		if (!icons.containsKey(path)) {
			icons.put(path, new ImageIcon(GraphPanel.class.getResource(path)));
		}
		return icons.get(path);
	}

	/**
	 * The icon of a state's kind (start, normal, end or start-end), plain or selected.
	 */
	String kindIcon(String state, boolean selected) {
		// A missing initial state makes start false.
		boolean start = state.equals(core.getInitialState());
		boolean end = false;
		try {
			end = core.isFinalState(state);
		} catch (Exception ex) {
			// a vertex the core does not know yet is drawn as a normal state
		}
		if (start && end) {
			return selected ? Constants.ICON_START_END_S : Constants.ICON_START_END;
		}
		if (start) {
			return selected ? Constants.ICON_START_S : Constants.ICON_START;
		}
		if (end) {
			return selected ? Constants.ICON_END_S : Constants.ICON_END;
		}
		return selected ? Constants.ICON_NORMAL_S : Constants.ICON_NORMAL;
	}

	public void resetIconMap() {
		// Dropping currentState too means a later simulationFinnished marks nothing.
		iconMap.clear();
		currentState = null;
		vv.repaint();
	}

	public static String edgeKey(Transition t) {
		// Only the first read symbol goes in the key. For example, q0 to q1 on b gives "q0^q1-b",
		// so transitions that differ only in their stack share one edge.
		return t.getFromState() + "^" + t.getToState() + "-" + t.getRead().get(0).getCharacter();
	}

	/**
	 * Makes the graph hold exactly the core's states and one edge per transition key.
	 */
	public void refresh() {
		List<String> states = stateNames();
		Map<String, Transition> edges = new LinkedHashMap<String, Transition>();
		if (core.getAllStates() != null) {
			for (Transition t : core.getAllTransitions()) {
				edges.put(edgeKey(t), t);
			}
		}
		// The vertex and edge sets are copied because removing from the graph changes them. Stale
		// vertices go first so that their edges go with them; edges are added once both ends
		// exist.
		for (String v : new ArrayList<String>(sgv.getVertices())) {
			if (!states.contains(v)) {
				sgv.removeVertex(v);
			}
		}
		for (String v : states) {
			if (!sgv.containsVertex(v)) {
				sgv.addVertex(v);
			}
		}
		for (String e : new ArrayList<String>(sgv.getEdges())) {
			if (!edges.containsKey(e)) {
				sgv.removeEdge(e);
			}
		}
		for (Map.Entry<String, Transition> e : edges.entrySet()) {
			if (!sgv.containsEdge(e.getKey())) {
				sgv.addEdge(e.getKey(), e.getValue().getFromState(), e.getValue().getToState());
			}
		}
		vv.repaint();
	}

	public void writePNGImage(File file) {
		try {
			ImageIO.write(getImage(), "png", file);
		} catch (IOException ex) {
			Logger.getLogger(GraphPanel.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	public BufferedImage getImage() {
		// A viewer that was never laid out has width 0, and BufferedImage refuses a zero size.
		if (vv.getWidth() == 0) {
			vv.setSize(vv.getPreferredSize());
		}
		BufferedImage image = new BufferedImage(vv.getWidth(), vv.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		vv.paint(g);
		g.dispose();
		return image;
	}

	public void stateChanged(SimulatorEvent e) {
		// Word tests run through many states, so they change no icons.
		if (core.getWorkingMode() == SimulatorCore.WorkingMode.TESTING) {
			return;
		}
		// The event data must be a StateRepresentation.
		final String state = ((StateRepresentation) e.getData()).stateName;
		// The core may fire from its own thread, but Swing state is changed only on the event
		// thread.
		SwingUtilities.invokeLater(() -> {
			// Only one state is marked at a time; this also clears earlier accept or reject marks.
			iconMap.clear();
			currentState = state;
			iconMap.put(state, kindIcon(state, true));
			vv.repaint();
		});
	}

	public void finalStateFound(SimulatorEvent e) {
		final String state = ((StateRepresentation) e.getData()).stateName;
		SwingUtilities.invokeLater(() -> {
			// The accept mark stays until the next stateChanged or resetIconMap.
			iconMap.put(state, Constants.ICON_NORMAL_ACCEPT);
			vv.repaint();
		});
	}

	public void simulationFinnished(SimulatorEvent e) {
		// Only a run that is played back ends on the rejected icon; a test of a word does not.
		if (core.getWorkingMode() != SimulatorCore.WorkingMode.PLAYING) {
			return;
		}
		SwingUtilities.invokeLater(() -> {
			// Null when no state was shown since the last reset.
			if (currentState != null) {
				iconMap.put(currentState, Constants.ICON_NORMAL_REJECT);
			}
			vv.repaint();
		});
	}

	/**
	 * The graph is brought in step with the core after the core's call, on the event thread.
	 */
	public void newStateAdded(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::refresh);
	}

	public void newTransitionAdded(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::refresh);
	}

	public void stateDeleted(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::refresh);
	}

	public void transitionDeleted(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::refresh);
	}

	public void transitionChanged(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::refresh);
	}

	public void initialStateChanged(SimulatorEvent e) {
		SwingUtilities.invokeLater(vv::repaint);
	}

	public void finalStateChanged(SimulatorEvent e) {
		SwingUtilities.invokeLater(vv::repaint);
	}

	public void test(SimulatorEvent e) {
	}

	public void fileLoaded(SimulatorEvent e) {
	}

	public void choosePathEvent(SimulatorEvent e) {
	}

	public void errorOccurred(SimulatorEvent e) {
	}

	public void newHeadCreated(SimulatorEvent e) {
	}

	public void newTapeCreated(SimulatorEvent e) {
	}

	public void headBoundToTape(SimulatorEvent e) {
	}

	public void headUnboundFromTape(SimulatorEvent e) {
	}

	public void blankCreated(SimulatorEvent e) {
	}

	public void headDeleted(SimulatorEvent e) {
	}

	public void tapeDeleted(SimulatorEvent e) {
	}

	public void initialTapeContentChanged(SimulatorEvent e) {
	}

	public void headPositionOnTapeChanged(SimulatorEvent e) {
	}

	public void workingModeChanged(SimulatorEvent e) {
	}
}
