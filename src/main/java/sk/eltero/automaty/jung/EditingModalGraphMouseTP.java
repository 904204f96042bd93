package sk.eltero.automaty.jung;

import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.visualization.control.EditingGraphMousePlugin;
import edu.uci.ics.jung.visualization.control.EditingModalGraphMouse;
import edu.uci.ics.jung.visualization.control.EditingPopupGraphMousePlugin;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import sk.eltero.automaty.core.ISimulatorCore;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.prototype.gui.GUI;
import sk.eltero.automaty.prototype.gui.GraphPanel;

/**
 * JUNG's editing modal graph mouse, joined to the simulator core: in editing mode a click on
 * empty space creates a state, and the popup edits states and transitions through the core, so
 * that nothing stands in the graph without its part of the machine.
 */
public class EditingModalGraphMouseTP extends EditingModalGraphMouse<String, String> {

	private GraphPanel panel;

	public EditingModalGraphMouseTP(GraphPanel graphPanel) {
		// A null edge factory: edges come from transitions in the core, never from mouse drags.
		super(graphPanel.vv.getRenderContext(), graphPanel.vertexFactory, null);
		this.panel = graphPanel;
		// The plugins of JUNG that make vertices and edges on their own give way to these.
		remove(editingPlugin);
		remove(popupEditingPlugin);
		editingPlugin = new EditingGraphMousePlugin<String, String>(vertexFactory, null) {
			@Override
			public void mousePressed(MouseEvent e) {
				// A press with the editing modifiers on empty space creates a state. A press on a
				// vertex or a popup trigger does nothing here.
				if (checkModifiers(e) && !e.isPopupTrigger()
						&& panel.vv.getPickSupport().getVertex(layout(), e.getX(), e.getY()) == null) {
					addState(e.getPoint());
				}
			}

			// Release and drag do nothing, so dragging cannot draw an edge.
			@Override
			public void mouseReleased(MouseEvent e) {
			}

			@Override
			public void mouseDragged(MouseEvent e) {
			}
		};
		popupEditingPlugin = new EditingPopupGraphMousePlugin<String, String>(vertexFactory, null) {
			@Override
			protected void handlePopup(MouseEvent e) {
				showPopup(e);
			}
		};
		add(editingPlugin);
		add(popupEditingPlugin);
	}

	private Layout<String, String> layout() {
		return panel.vv.getGraphLayout();
	}

	private ISimulatorCore core() {
		return panel.getCore();
	}

	/**
	 * Adds a state of the next free name where the user clicked; the core refusing it takes the
	 * vertex away again.
	 */
	public void addState(Point2D point) {
		// The vertex is added first so it can be placed where the user clicked. It is removed
		// again if the core refuses the state.
		String name = vertexFactory.create();
		panel.sgv.addVertex(name);
		// Screen point to layout coordinates, so zoom and pan do not shift the new state.
		layout().setLocation(name, panel.vv.getRenderContext().getMultiLayerTransformer().inverseTransform(point));
		String error = core().addState(name, false);
		if (error != null) {
			panel.sgv.removeVertex(name);
			showError(error);
		}
		panel.vv.repaint();
	}

	private void showError(String message) {
		JOptionPane.showMessageDialog(panel, message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	private void showPopup(MouseEvent e) {
		final String vertex = panel.vv.getPickSupport().getVertex(layout(), e.getX(), e.getY());
		// When the click hits both a vertex and an edge, the vertex menu wins.
		final String edge = panel.vv.getPickSupport().getEdge(layout(), e.getX(), e.getY());
		JPopupMenu popup = new JPopupMenu();
		if (vertex != null) {
			JCheckBoxMenuItem initial = new JCheckBoxMenuItem(new Action("Initial state") {
				void run() throws Exception {
					core().setInitialState(vertex);
				}
			});
			// The checkbox shows the current setting; selecting it sends the change to the core.
			initial.setSelected(vertex.equals(core().getInitialState()));
			popup.add(initial);
			JCheckBoxMenuItem fin = new JCheckBoxMenuItem(new Action("Final state") {
				void run() throws Exception {
					// Each click flips the state's final flag.
					core().setFinalState(vertex, !core().isFinalState(vertex));
				}
			});
			fin.setSelected(isFinal(vertex));
			popup.add(fin);
			popup.add(new Action("Rename") {
				void run() throws Exception {
					String name = JOptionPane.showInputDialog(panel, "Enter State Name", vertex);
					// Cancel gives null and leaves the name as it is.
					if (name != null) {
						renameState(vertex, name);
					}
				}
			});
			popup.add(new Action("Delete state") {
				void run() throws Exception {
					core().deleteState(vertex, true);
				}
			});
		} else if (edge != null) {
			popup.add(new Action("Delete transition") {
				void run() throws Exception {
					deleteTransitions(edge);
				}
			});
		}
		// A click on empty space shows no popup.
		if (popup.getComponentCount() > 0) {
			popup.show(panel.vv, e.getX(), e.getY());
		}
	}

	private boolean isFinal(String state) {
		// Any exception counts as not final, so the checkbox shows unchecked.
		try {
			return core().isFinalState(state);
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Renames the state in the core; the vertex keeps its place and its edges.
	 */
	public void renameState(String oldName, String newName) throws Exception {
		// The place is read before renaming, because after refresh the old name is gone from the
		// layout.
		Point2D place = layout().transform(oldName);
		core().modifyStateName(oldName, newName);
		panel.refresh();
		layout().setLocation(newName, place);
		GUI gui = (GUI) SwingUtilities.getAncestorOfClass(GUI.class, panel);
		if (gui != null) {
			gui.updateFormalSpecification();
		}
	}

	/**
	 * Deletes from the core every transition drawn as the given edge.
	 */
	public void deleteTransitions(String edge) throws Exception {
		// Copied into an array, so deleting does not disturb the iteration. One edge may stand for
		// several transitions.
		for (Transition t : core().getAllTransitions().toArray(new Transition[0])) {
			if (GraphPanel.edgeKey(t).equals(edge)) {
				core().deleteTransition(t);
			}
		}
	}

	/**
	 * A popup item whose work goes to the core; what the core refuses shows in a message.
	 */
	private abstract class Action extends AbstractAction {
		Action(String name) {
			super(name);
		}

		abstract void run() throws Exception;

		public void actionPerformed(ActionEvent e) {
			try {
				run();
			} catch (Exception ex) {
				// The exception's message is shown. The graph is repainted either way.
				showError(ex.getMessage());
			}
			panel.vv.repaint();
		}
	}
}
