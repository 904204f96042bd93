/*
 * Drives the main GUI window as a user would. It covers the new pushdown and Turing machine
 * dialogs, the stack panel, loading a file of another machine kind, and the Open and Save menu
 * flows with a real file chooser and message pane. It also covers Simulation -> Step and how
 * deletions show. find searches the component tree to reach widgets without fields. showing polls
 * open windows, so modal dialogs opened with invokeLater can be handled from the test thread.
 */
package sk.eltero.automaty.prototype.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sk.eltero.automaty.core.SimulatorCoreTest.anbn;
import static sk.eltero.automaty.core.SimulatorCoreTest.endsInB;
import static sk.eltero.automaty.prototype.gui.GraphPanelTest.edt;
import static sk.eltero.automaty.prototype.gui.GraphPanelTest.waitFor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import sk.eltero.automaty.core.AsynchronousEventTrigger;
import sk.eltero.automaty.core.SimulatorCore;
import sk.eltero.automaty.core.SimulatorEvent;
import sk.eltero.automaty.core.StateRepresentation;
import sk.eltero.automaty.core.TemplateProvider;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.core.testing.IStateCondition;
import sk.eltero.automaty.gui.stack.StackPanel;
import sk.eltero.automaty.prototype.gui.small.CharPanel;

public class NewMachineTest {

	/**
	 * Each test sets core itself, either through start or from a prepared machine, before binding
	 * it to gui.
	 */
	private GUI gui = new GUI();
	private SimulatorCore core;

	@After
	public void closeWindow() {
		gui.dispose();
	}

	/**
	 * Binds a core from the finite-automaton template that has not yet had createNew, ready for a
	 * new-machine dialog to configure.
	 */
	void start() throws Exception {
		core = new SimulatorCore(new TemplateProvider().getTemplate("Konecny Automat"));
		edt(() -> gui.setSimulatorCore(core));
	}

	/**
	 * Depth-first walk over the children, collecting matches in tree order; the container passed
	 * in is not itself tested. Every Swing component is a Container, so matches nested inside
	 * matches are found too.
	 */
	static <T extends Component> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) {
				found.add(type.cast(k));
			}
			if (k instanceof Container) {
				found.addAll(find((Container) k, type));
			}
		}
		return found;
	}

	/**
	 * The tuple label is the first label containing "(K,". get throws if no such label exists,
	 * which fails the test.
	 */
	String tuple() {
		return find(gui.getContentPane(), JLabel.class).stream().map(JLabel::getText)
				.filter(text -> text.contains("(K,")).findFirst().get();
	}

	StackPanel stackPanel() {
		return find(gui.getContentPane(), StackPanel.class).get(0);
	}

	@Test
	public void newPushdownAutomatonHasItsStackAndLabels() throws Exception {
		start();
		NewPDADialog dialog = new NewPDADialog(gui, false);
		dialog.alphabetTextField.setText("ab");
		dialog.stackTextField.setText("Z");
		// create runs on the event thread, where it sets the stack, the initial stack symbol, the
		// alphabet, the static machine type and the labels.
		edt(dialog::create);
		assertTrue(core.getTemplate().getAutomatonConfiguration().isGotStack());
		assertEquals("Z", core.getInitialStack());
		assertEquals("ab", core.getAlphabet());
		assertEquals(1, Constants.automatonType);
		assertEquals("A = (K,Σ,Γ,δ,q0,Z0,F)", tuple());
		assertTrue(stackPanel().isVisible());
		// The stack panel is visible but empty until a run gives it a state.
		assertEquals(0, stackPanel().getComponentCount());
	}

	@Test
	public void newTuringMachineHasItsLabels() throws Exception {
		start();
		NewTMDialog dialog = new NewTMDialog(gui, false);
		dialog.alphabetTextField.setText("ax");
		edt(dialog::create);
		// The Turing head may move backward, the type becomes 2, and the stack panel is hidden.
		assertTrue(core.getTemplate().getAutomatonConfiguration().getHeadConfiguration().get(0).isCanMoveBackward());
		assertEquals(2, Constants.automatonType);
		assertEquals("T(K,Σ,Γ,δ,q0,Z0,F)", tuple());
		assertFalse(stackPanel().isVisible());
	}

	@Test
	public void stackPanelShowsTheStackTopFirst() throws Exception {
		core = anbn();
		edt(() -> gui.setSimulatorCore(core));
		// After a restart, the stack panel shows the initial "Z" as component 0.
		edt(core::restartSimulation);
		assertEquals("Z", ((CharPanel) stackPanel().getComponent(0)).getCharacter());
		core.setTapeInitialContent(0, "aab");
		List<IStateCondition> afterTwoSymbols = List.of(s -> s.getTreeDepth() == 2);
		// The state is picked by its tree depth 2 on input "aab" and handed to the panel as a
		// simulation event. The panel then shows two cells with "A" at index 0 as the top and "X"
		// below it.
		StateRepresentation state = core.getStateAfterConditions(afterTwoSymbols);
		edt(() -> stackPanel().stateChanged(new SimulatorEvent(core, state)));
		assertEquals(2, stackPanel().getComponentCount());
		assertEquals("A", ((CharPanel) stackPanel().getComponent(0)).getCharacter());
		assertEquals("X", ((CharPanel) stackPanel().getComponent(1)).getCharacter());
	}

	@Test
	public void openedFileShowsItsOwnKind() throws Exception {
		File file = File.createTempFile("pda", ".xml");
		file.deleteOnExit();
		anbn().saveFile(file);
		start();
		// A finite automaton is set up and shown first, so the load has to switch the labels and
		// the panel to the file's pushdown kind.
		edt(() -> {
			core.createNew("Konecny Automat", "ab");
			gui.setDefaultLabelFiniteA();
			gui.setVisibleFiniteA();
		});
		edt(() -> core.loadFile(file));
		AsynchronousEventTrigger.runAsynch = false;
		assertEquals(1, Constants.automatonType);
		assertEquals("A = (K,Σ,Γ,δ,q0,Z0,F)", tuple());
		assertTrue(stackPanel().isVisible());
	}

	JMenuItem menuItem(String text) {
		return find(gui.getJMenuBar(), JMenu.class).stream()
				.flatMap(menu -> find(menu.getPopupMenu(), JMenuItem.class).stream())
				.filter(item -> text.equals(item.getText())).findFirst().get();
	}

	/** The first part of the given type in a window that shows, once one shows. */
	static <T extends Component> T showing(Class<T> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && !find(w, type).isEmpty()) {
					return find(w, type).get(0);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window with a " + type.getSimpleName());
	}

	@Test
	public void cancelledOpenKeepsTheMachineAndAFailedSaveIsShown() throws Exception {
		core = endsInB("ab");
		edt(() -> gui.setSimulatorCore(core));
		File file = File.createTempFile("finite", ".xml");
		file.deleteOnExit();
		core.saveFile(file);
		// Clicking Open shows a modal chooser that does not return until it closes, so the click
		// is queued with invokeLater and the test thread finds the chooser through showing.
		SwingUtilities.invokeLater(menuItem("Open")::doClick);
		JFileChooser chooser = showing(JFileChooser.class);
		edt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		AsynchronousEventTrigger.runAsynch = false;
		// The extra state makes 3 states, and the cancelled Open below must keep it.
		edt(() -> core.addState("q9", false));
		SwingUtilities.invokeLater(menuItem("Open")::doClick);
		edt(showing(JFileChooser.class)::cancelSelection);
		assertEquals(3, core.getAllStates().size());
		SwingUtilities.invokeLater(menuItem("Save")::doClick);
		JFileChooser saver = showing(JFileChooser.class);
		edt(() -> {
			// A path inside an existing regular file cannot be written, so the save fails and
			// shows its error message.
			saver.setSelectedFile(new File(file, "inside-a-file.xml"));
			saver.approveSelection();
		});
		JOptionPane message = showing(JOptionPane.class);
		assertEquals("Doslo k chybe pri ukladani suboru. Subor sa nepodarilo ulozit.", message.getMessage());
		// The message window is closed so no modal window is left for later tests.
		edt(() -> SwingUtilities.getWindowAncestor(message).dispose());
	}

	@Test
	public void stepAsTheFirstActionShowsTheInitialState() throws Exception {
		core = endsInB("ab");
		edt(() -> gui.setSimulatorCore(core));
		JMenuItem step = menuItem("Step");
		edt(step::doClick); // Simulation -> Step before any run
		// actualState is filled in after the step has been handled, so it is polled rather than
		// read at once.
		waitFor(() -> gui.actualState != null);
		assertEquals("q0", gui.actualState.stateName);
		// Restarting ends the stepping simulation before the window is disposed.
		edt(core::restartSimulation);
	}

	@Test
	public void deletionsLeaveTheSpecificationAndTheListInStep() throws Exception {
		core = endsInB("ab");
		edt(() -> gui.setSimulatorCore(core));
		Transition loop = core.getAllTransitions().get(3);
		edt(() -> core.deleteTransition(loop)); // the editor's Delete
		JList<?> list = find(gui.getContentPane(), JList.class).get(0);
		// The list shows one row per remaining transition: 3 of the 4.
		assertEquals(3, list.getModel().getSize());
		// Deleting q1 with true also drops its transitions, so no text field shows q1 any more and
		// one row is left.
		edt(() -> core.deleteState("q1", true)); // the popup's delete
		List<String> fields = new ArrayList<String>();
		find(gui.getContentPane(), JTextField.class).forEach(f -> fields.add(f.getText()));
		assertTrue(fields.contains("q0"));
		assertFalse(fields.contains("q1"));
		assertEquals(1, list.getModel().getSize());
	}
}
