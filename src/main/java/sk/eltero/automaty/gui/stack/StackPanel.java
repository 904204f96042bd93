/*
 * Listens to the core and redraws the stack after each simulation state. stateChanged takes the
 * state's stack, and a new or loaded machine clears it. Every redraw is queued onto the event
 * thread. setCore must be called once, to install the vertical layout and subscribe, before any
 * stack shows.
 */
package sk.eltero.automaty.gui.stack;

import java.awt.Dimension;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import sk.eltero.automaty.core.ISimulatorCore;
import sk.eltero.automaty.core.ISimulatorListener;
import sk.eltero.automaty.core.SimulatorEvent;
import sk.eltero.automaty.core.StateRepresentation;
import sk.eltero.automaty.prototype.gui.small.CharPanel;

/**
 * Shows the stack of the state the simulation is in, top first, one CharPanel a symbol.
 */
public class StackPanel extends JPanel implements ISimulatorListener {

	public void setCore(ISimulatorCore core) {
		// in place of the form's empty layout, as wide as the form made the panel
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setPreferredSize(new Dimension(111, 358));
		core.addSimulatorEventsListener(this);
	}

	/**
	 * Shows the given symbols, the last one (the top) first.
	 */
	public void showStack(List<Character> stack) {
		removeAll();
		// Walks from the end so the top symbol is added first. For the list [a, b, c] the panels
		// read c, b, a from the top, created with indices 2, 1, 0.
		for (int i = stack.size() - 1; i >= 0; i--) {
			CharPanel cell = new CharPanel(i, stack.get(i));
			// Caps each cell at 30 pixels high so BoxLayout does not stretch a few cells over the
			// whole panel.
			cell.setMaximumSize(new Dimension(Short.MAX_VALUE, 30));
			add(cell);
		}
		revalidate();
		repaint();
	}

	private void show(final List<Character> stack) {
		// Drawn later on the event thread; the list is not copied, so what it holds at that time
		// is what gets drawn.
		SwingUtilities.invokeLater(() -> showStack(stack));
	}

	public void stateChanged(SimulatorEvent e) {
		// Unlike TapeContainer, this draws the stack in every working mode, testing included.
		show(((StateRepresentation) e.getData()).getStack());
	}

	public void blankCreated(SimulatorEvent e) {
		// An empty list clears the panel.
		show(List.of());
	}

	public void fileLoaded(SimulatorEvent e) {
		show(List.of());
	}

	public void test(SimulatorEvent e) {
	}

	public void choosePathEvent(SimulatorEvent e) {
	}

	public void finalStateFound(SimulatorEvent e) {
	}

	public void simulationFinnished(SimulatorEvent e) {
	}

	public void errorOccurred(SimulatorEvent e) {
	}

	public void newStateAdded(SimulatorEvent e) {
	}

	public void newTransitionAdded(SimulatorEvent e) {
	}

	public void initialStateChanged(SimulatorEvent e) {
	}

	public void newHeadCreated(SimulatorEvent e) {
	}

	public void newTapeCreated(SimulatorEvent e) {
	}

	public void headBoundToTape(SimulatorEvent e) {
	}

	public void headUnboundFromTape(SimulatorEvent e) {
	}

	public void finalStateChanged(SimulatorEvent e) {
	}

	public void stateDeleted(SimulatorEvent e) {
	}

	public void headDeleted(SimulatorEvent e) {
	}

	public void tapeDeleted(SimulatorEvent e) {
	}

	public void transitionDeleted(SimulatorEvent e) {
	}

	public void initialTapeContentChanged(SimulatorEvent e) {
	}

	public void headPositionOnTapeChanged(SimulatorEvent e) {
	}

	public void workingModeChanged(SimulatorEvent e) {
	}

	public void transitionChanged(SimulatorEvent e) {
	}
}
