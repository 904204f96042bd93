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
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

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

	private GUI gui = new GUI();
	private SimulatorCore core;

	@After
	public void closeWindow() {
		gui.dispose();
	}

	void start() throws Exception {
		core = new SimulatorCore(new TemplateProvider().getTemplate("Konecny Automat"));
		edt(() -> gui.setSimulatorCore(core));
	}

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
		edt(dialog::create);
		assertTrue(core.getTemplate().getAutomatonConfiguration().isGotStack());
		assertEquals("Z", core.getInitialStack());
		assertEquals("ab", core.getAlphabet());
		assertEquals(1, Constants.automatonType);
		assertEquals("A = (K,Σ,Γ,δ,q0,Z0,F)", tuple());
		assertTrue(stackPanel().isVisible());
		assertEquals(0, stackPanel().getComponentCount());
	}

	@Test
	public void newTuringMachineHasItsLabels() throws Exception {
		start();
		NewTMDialog dialog = new NewTMDialog(gui, false);
		dialog.alphabetTextField.setText("ax");
		edt(dialog::create);
		assertTrue(core.getTemplate().getAutomatonConfiguration().getHeadConfiguration().get(0).isCanMoveBackward());
		assertEquals(2, Constants.automatonType);
		assertEquals("T(K,Σ,Γ,δ,q0,Z0,F)", tuple());
		assertFalse(stackPanel().isVisible());
	}

	@Test
	public void stackPanelShowsTheStackTopFirst() throws Exception {
		core = anbn();
		edt(() -> gui.setSimulatorCore(core));
		edt(core::restartSimulation);
		assertEquals("Z", ((CharPanel) stackPanel().getComponent(0)).getCharacter());
		core.setTapeInitialContent(0, "aab");
		List<IStateCondition> afterTwoSymbols = List.of(s -> s.getTreeDepth() == 2);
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

	@Test
	public void stepAsTheFirstActionShowsTheInitialState() throws Exception {
		core = endsInB("ab");
		edt(() -> gui.setSimulatorCore(core));
		JMenuItem step = find(gui.getJMenuBar(), JMenu.class).stream()
				.flatMap(menu -> find(menu.getPopupMenu(), JMenuItem.class).stream())
				.filter(item -> "Step".equals(item.getText())).findFirst().get();
		edt(step::doClick); // Simulation -> Step before any run
		waitFor(() -> gui.actualState != null);
		assertEquals("q0", gui.actualState.stateName);
		edt(core::restartSimulation);
	}

	@Test
	public void deletionsLeaveTheSpecificationAndTheListInStep() throws Exception {
		core = endsInB("ab");
		edt(() -> gui.setSimulatorCore(core));
		Transition loop = core.getAllTransitions().get(3);
		edt(() -> core.deleteTransition(loop)); // the editor's Delete
		JList<?> list = find(gui.getContentPane(), JList.class).get(0);
		assertEquals(3, list.getModel().getSize());
		edt(() -> core.deleteState("q1", true)); // the popup's delete
		List<String> fields = new ArrayList<String>();
		find(gui.getContentPane(), JTextField.class).forEach(f -> fields.add(f.getText()));
		assertTrue(fields.contains("q0"));
		assertFalse(fields.contains("q1"));
		assertEquals(1, list.getModel().getSize());
	}
}
