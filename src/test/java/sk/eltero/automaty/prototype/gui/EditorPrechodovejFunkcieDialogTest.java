/*
 * Checks the transition editor dialog for the three machine kinds. For a finite automaton it adds,
 * edits and deletes transitions; it also checks the refused cases and the stack, write and move
 * parts. store and delete return null on success and a message otherwise. Each effect is read back
 * from the core, through its formatted list or its transition objects.
 */
package sk.eltero.automaty.prototype.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sk.eltero.automaty.core.SimulatorCoreTest.machine;

import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import sk.eltero.automaty.core.SimulatorCore;
import sk.eltero.automaty.core.generated.statemachine.Transition;

public class EditorPrechodovejFunkcieDialogTest {

	private GUI gui = new GUI();

	@After
	public void closeWindow() {
		gui.dispose();
	}

	/**
	 * Types 0, 1 and 2 are used below for finite, pushdown and Turing machines. automatonType and
	 * transitions are static, so they are reset here rather than carried over from an earlier
	 * test.
	 */
	EditorPrechodovejFunkcieDialog dialog(SimulatorCore core, int type) {
		gui.setSimulatorCore(core);
		// what File -> New sets up
		Constants.automatonType = type;
		Constants.transitions = new HashMap<>();
		return new EditorPrechodovejFunkcieDialog(gui, false, core.getAlphabet());
	}

	/**
	 * A null target leaves the to box without a selection, which store reports as an undefined
	 * ending state.
	 */
	static void choose(EditorPrechodovejFunkcieDialog dialog, String from, String to, String read) {
		dialog.fromComboBox.setSelectedItem(from);
		dialog.toComboBox.setSelectedItem(to);
		dialog.readComboBox.setSelectedItem(read);
	}

	@Test
	public void transitionIsAddedEditedAndDeleted() throws Exception {
		SimulatorCore core = machine("Konecny Automat", "a, b", "ab", 2, "q1");
		EditorPrechodovejFunkcieDialog dialog = dialog(core, 0);
		// The alphabet "a, b" yields two read symbols, so the separators are not offered as
		// symbols.
		assertEquals(2, dialog.readComboBox.getItemCount());
		choose(dialog, "q0", "q1", "a");
		assertNull(dialog.store());
		choose(dialog, "q1", "q0", "b");
		assertNull(dialog.store());
		assertEquals(List.of("δ(q0,a) = q1", "δ(q1,b) = q0"), core.getListStatesFormated());
		// A finite automaton's read part is stored as moving right.
		assertTrue(core.getAllTransitions().get(0).getRead().get(0).isMoveRight());

		// the row δ(q0,a) = q1 picked in the list
		EditorPrechodovejFunkcieDialog edit = new EditorPrechodovejFunkcieDialog(gui, false, "q0", "q1", "a", "a, b");
		assertEquals("a", edit.readComboBox.getSelectedItem());
		edit.readComboBox.setSelectedItem("b");
		assertNull(edit.store());
		// Editing replaces the row rather than adding one; the changed row now comes after δ(q1,b)
		// = q0.
		assertEquals(List.of("δ(q1,b) = q0", "δ(q0,b) = q1"), core.getListStatesFormated());
		assertNull(new EditorPrechodovejFunkcieDialog(gui, false, "q0", "q1", "b", "a, b").delete());
		assertEquals(List.of("δ(q1,b) = q0"), core.getListStatesFormated());
	}

	@Test
	public void refusedTransitionsLeaveTheMachineAsItWas() throws Exception {
		SimulatorCore core = machine("Konecny Automat", "ab", "ab", 2);
		EditorPrechodovejFunkcieDialog dialog = dialog(core, 0);
		choose(dialog, "q0", null, "a");
		// The first refusal is for the missing end state.
		assertEquals("Ending state of transition is not defined", dialog.store());
		// With head "0" gone, store names the head as the problem. Neither refused store may leave
		// a transition behind.
		core.deleteHead("0");
		choose(dialog, "q0", "q1", "a");
		assertEquals("Wrong head name specified", dialog.store());
		assertTrue(core.getAllTransitions().isEmpty());
	}

	@Test
	public void stackAndWritePartsAreStored() throws Exception {
		SimulatorCore pda = machine("Zasobnikovy Automat", "ab", "ab", 2);
		EditorPrechodovejFunkcieDialog dialog = dialog(pda, 1);
		choose(dialog, "q0", "q1", "a");
		dialog.popTextField.setText("A");
		dialog.pushTextField.setText("B");
		assertNull(dialog.store());
		Transition t = pda.getAllTransitions().get(0);
		assertEquals("A", t.getReadStack().getCharacter());
		assertEquals("B", t.getWriteStack().getCharacter());

		SimulatorCore tm = machine("Turingov Stroj", "ax", "a", 2);
		dialog = dialog(tm, 2);
		// For a Turing machine the read box lists the alphabet "a", "x" and then the blank "#" at
		// index 2.
		assertEquals("#", dialog.readComboBox.getItemAt(2));
		choose(dialog, "q0", "q1", "a");
		dialog.writeComboBox.setSelectedItem("x");
		// Choosing "Left" gives a read part that does not move right and a write part that moves
		// left.
		dialog.moveComboBox.setSelectedItem("Left");
		assertNull(dialog.store());
		t = tm.getAllTransitions().get(0);
		assertFalse(t.getRead().get(0).isMoveRight());
		assertEquals("x", t.getWrite().get(0).getCharacter());
		assertTrue(t.getWrite().get(0).isMoveLeft());
	}
}
