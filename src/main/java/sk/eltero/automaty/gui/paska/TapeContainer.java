/*
 * Mirrors the core's tapes and heads as one TapeHolder per tape, registered as the core's
 * listener. Structural events (file loaded, blank created, tape or head added, deleted, bound or
 * moved, mode changed) rebuild the whole view from the core on the event thread. During a run,
 * stateChanged instead updates the existing holders in place, animating one-cell head moves. User
 * edits never change widgets directly: they call the core, wait for its event, and show refusals
 * as error dialogs. setCore must come before any user action, because the actions use core without
 * a null check.
 */
package sk.eltero.automaty.gui.paska;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import sk.eltero.automaty.core.ISimulatorCore;
import sk.eltero.automaty.core.ISimulatorListener;
import sk.eltero.automaty.core.SimulatorCore;
import sk.eltero.automaty.core.SimulatorCoreException;
import sk.eltero.automaty.core.SimulatorEvent;
import sk.eltero.automaty.core.StateRepresentation;
import sk.eltero.automaty.core.generated.statemachine.Head;
import sk.eltero.automaty.core.generated.statemachine.PositionOnTape;
import sk.eltero.automaty.core.generated.statemachine.Tape;
import sk.eltero.automaty.core.generated.template.HeadConfiguration;

/**
 * The tape editor: one TapeHolder per tape of the machine, kept in step with the core's events,
 * a button that adds a tape and the head that is dragged onto a cell.
 */
public class TapeContainer extends JPanel implements ISimulatorListener {

	/**
	 * Set only by setCore; rebuild treats null as no machine.
	 */
	private ISimulatorCore core;
	private JPanel tapesPanel;
	JButton addTapeButton;
	/**
	 * Tape id to its holder, in the order the core lists the tapes. placeHead, showState and
	 * initialTapeContentChanged look holders up here and skip ids without one.
	 */
	Map<Integer, TapeHolder> holders = new LinkedHashMap<Integer, TapeHolder>();

	public TapeContainer() {
		setLayout(new BorderLayout());
		JPanel toolPanel = new JPanel();
		toolPanel.setLayout(new BoxLayout(toolPanel, BoxLayout.Y_AXIS));
		addTapeButton = new JButton("Add tape");
		addTapeButton.addActionListener(evt -> addTapeButtonActionPerformed());
		DraggableHeadPic headPic = new DraggableHeadPic();
		headPic.setToolTipText("Drag the head onto a cell of a tape");
		// BoxLayout along Y aligns children by alignmentX, so each is set to the left edge.
		for (Component c : new Component[] { addTapeButton, new JLabel("New head:"), headPic }) {
			((javax.swing.JComponent) c).setAlignmentX(Component.LEFT_ALIGNMENT);
			toolPanel.add(c);
		}
		tapesPanel = new JPanel();
		tapesPanel.setLayout(new BoxLayout(tapesPanel, BoxLayout.Y_AXIS));
		add(toolPanel, BorderLayout.WEST);
		add(new JScrollPane(tapesPanel), BorderLayout.CENTER);
	}

	public void setCore(ISimulatorCore core) {
		// Unsubscribes from a previous core so its events stop reaching this panel.
		if (this.core != null) {
			this.core.removeSimulatorEventListener(this);
		}
		this.core = core;
		core.addSimulatorEventsListener(this);
		// Builds the view at once instead of waiting for an event.
		rebuild();
	}

	/**
	 * Shows the machine's tapes with their initial content and its heads at their positions.
	 */
	void rebuild() {
		// Drops every holder, and with it every GuiHead; the heads are recreated from the core,
		// not carried over.
		tapesPanel.removeAll();
		holders.clear();
		// getAllStates is null while the core has no machine
		if (core != null && core.getAllStates() != null) {
			for (Tape t : core.getAllTapes()) {
				TapeHolder holder = new TapeHolder(t.getTapeId());
				holder.getTape().setStringValue(t.getContent());
				holders.put(t.getTapeId(), holder);
				tapesPanel.add(holder);
			}
			for (Head h : core.getAllHeads()) {
				for (PositionOnTape pos : h.getPositionOnTape()) {
					placeHead(h, pos);
				}
			}
		}
		// Only editing mode enables the add-tape button and the tapes' controls; with no core they
		// are all disabled.
		setEditable(core != null && core.getWorkingMode() == SimulatorCore.WorkingMode.EDITING);
		revalidate();
		repaint();
	}

	private void placeHead(Head h, PositionOnTape pos) {
		TapeHolder holder = holders.get(pos.getTapeID());
		// A head on a tape with no holder or no cells is not drawn.
		if (holder == null || holder.getTape().Cells.isEmpty()) {
			return;
		}
		GuiTape tape = holder.getTape();
		// Clamps the core's position into the drawn cells: with 5 cells, position -1 draws at cell
		// 0 and position 9 at cell 4.
		Cell cell = tape.Cells.get(Math.min(Math.max(pos.getPosition(), 0), tape.Cells.size() - 1));
		// Null when the core has no configuration for this id; the head is then drawn unable to
		// write or move back.
		HeadConfiguration hc = core.getHeadConfigurationForID(h.getHeadID());
		// Head ids are parsed as numbers, and the same number serves as the GuiHead's id for later
		// lookups.
		int id = Integer.parseInt(h.getHeadID());
		GuiHead head = new GuiHead(cell, id, hc != null && hc.isCanWrite(), hc != null && hc.isCanMoveBackward());
		head.setId(id);
		tape.addHead(head);
	}

	private void setEditable(boolean editable) {
		addTapeButton.setEnabled(editable);
		for (TapeHolder holder : holders.values()) {
			holder.getTape().toggleComponentsEnabled(editable);
		}
	}

	/**
	 * Shows a state of the simulation: each tape's content, each head moved to its position.
	 */
	void showState(StateRepresentation state) {
		// Content is set first and heads moved after.
		for (Tape t : state.tapes.values()) {
			TapeHolder holder = holders.get(t.getTapeId());
			// A tape is rewritten only when its shown text differs from the state's content, and
			// then its controls are set again for the current mode.
			if (holder != null && !holder.getTape().getStringValue().equals(t.getContent())) {
				holder.getTape().setStringValue(t.getContent());
				holder.getTape().toggleComponentsEnabled(core.getWorkingMode() == SimulatorCore.WorkingMode.EDITING);
			}
		}
		for (Head h : state.heads) {
			for (PositionOnTape pos : h.getPositionOnTape()) {
				TapeHolder holder = holders.get(pos.getTapeID());
				// Heads are found by numeric id among the GuiHeads already drawn; a head that
				// rebuild did not place is skipped.
				GuiHead head = holder == null ? null : holder.getTape().getHeadById(Integer.parseInt(h.getHeadID()));
				if (head == null) {
					continue;
				}
				GuiTape tape = holder.getTape();
				int index = head.getMyCell().getIndex();
				// A one-cell step uses the animated move: from cell 3, position 4 moves right and
				// position 2 moves left.
				if (pos.getPosition() == index + 1) {
					head.moveRight();
				} else if (pos.getPosition() == index - 1) {
					head.moveLeft();
				} else if (pos.getPosition() != index && pos.getPosition() >= 0 && pos.getPosition() < tape.Cells.size()) {
					head.detachFromCell();
					head.attachToCell(tape.Cells.get(pos.getPosition()));
					tape.rearrangeHeads();
				}
			}
		}
	}

	private void showMessage(String message) {
		JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Adds a tape: finite, unless the machine's heads can move back as a Turing machine's do.
	 */
	void addTapeButtonActionPerformed() {
		try {
			// With no template the tape is finite; otherwise only the first head configuration
			// decides.
			boolean finite = core.getTemplate() == null || !core.getTemplate().getAutomatonConfiguration()
					.getHeadConfiguration().get(0).isCanMoveBackward();
			// Added empty; its holder appears when the newTapeCreated event rebuilds the view.
			String error = core.addTape("", finite);
			if (error != null) {
				showMessage(error);
			}
		} catch (SimulatorCoreException ex) {
			showMessage(ex.getMessage());
		}
	}

	/**
	 * Adds a head of the template's head configuration at the given cell.
	 */
	public void addHead(Cell cell) {
		try {
			// getTemplate is used without a null check, so adding a head needs a template.
			String headName = core.getTemplate().getAutomatonConfiguration().getHeadConfiguration().get(0).getHeadName();
			// The core reports a refusal as a returned message or as an exception, and both show
			// the same dialog.
			String error = core.addHead(headName, cell.getParentTape().getId(), cell.getIndex());
			if (error != null) {
				showMessage(error);
			}
		} catch (SimulatorCoreException ex) {
			showMessage(ex.getMessage());
		}
	}

	public void deleteHead(GuiHead head) {
		try {
			// GuiHead ids are the core's head ids as numbers, so the id goes back as its decimal
			// string.
			core.deleteHead(Integer.toString(head.getId()));
		} catch (SimulatorCoreException ex) {
			showMessage(ex.getMessage());
		}
	}

	public void changeInitialTapeContent(GuiTape tape, String content) {
		try {
			core.setTapeInitialContent(tape.getId(), content);
		} catch (SimulatorCoreException ex) {
			showMessage(ex.getMessage());
		}
	}

	/**
	 * The tapes are redrawn after the core's call, on the event thread: the core announces a
	 * tape's or a head's deletion before it takes the part away.
	 */
	public void stateChanged(SimulatorEvent e) {
		// States reported in testing mode are not drawn.
		if (core.getWorkingMode() != SimulatorCore.WorkingMode.TESTING) {
			// The event's state is taken now and drawn later on the event thread.
			SwingUtilities.invokeLater(() -> showState((StateRepresentation) e.getData()));
		}
	}

	public void initialTapeContentChanged(SimulatorEvent e) {
		// Updates this one tape in place, only when its shown text differs, and leaves the heads
		// alone.
		final Tape t = (Tape) e.getData();
		SwingUtilities.invokeLater(() -> {
			TapeHolder holder = holders.get(t.getTapeId());
			if (holder != null && !holder.getTape().getStringValue().equals(t.getContent())) {
				holder.getTape().setStringValue(t.getContent());
			}
		});
	}

	public void workingModeChanged(SimulatorEvent e) {
		// Back in editing mode the tapes show their initial content again.
		SwingUtilities.invokeLater(this::rebuild);
	}

	public void fileLoaded(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::rebuild);
	}

	public void blankCreated(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::rebuild);
	}

	public void newTapeCreated(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::rebuild);
	}

	public void tapeDeleted(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::rebuild);
	}

	public void newHeadCreated(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::rebuild);
	}

	public void headDeleted(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::rebuild);
	}

	public void headBoundToTape(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::rebuild);
	}

	public void headUnboundFromTape(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::rebuild);
	}

	/**
	 * Unlike stateChanged, a position change reported this way rebuilds the whole view.
	 */
	public void headPositionOnTapeChanged(SimulatorEvent e) {
		SwingUtilities.invokeLater(this::rebuild);
	}

	/**
	 * The remaining events do not concern tapes or heads and are ignored.
	 */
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

	public void finalStateChanged(SimulatorEvent e) {
	}

	public void stateDeleted(SimulatorEvent e) {
	}

	public void transitionDeleted(SimulatorEvent e) {
	}

	public void transitionChanged(SimulatorEvent e) {
	}
}
