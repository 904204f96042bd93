/*
 * Form that adds, replaces or deletes one transition through the core. The constructor finds the
 * edited transition by from state, to state and first read symbol, fills the choices from the
 * core's states and the alphabet, and shows stack fields when Constants.automatonType is 1 or
 * write and move fields when it is 2. OK calls store, which replaces a transition by deleting the
 * old one and adding the new one, and adds the old one back when the core refuses. closeOrShow
 * then closes the dialog or shows the error and stays open.
 */
package sk.eltero.automaty.prototype.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import sk.eltero.automaty.core.ISimulatorCore;
import sk.eltero.automaty.core.SimulatorCoreException;
import sk.eltero.automaty.core.generated.statemachine.MachineState;
import sk.eltero.automaty.core.generated.statemachine.Read;
import sk.eltero.automaty.core.generated.statemachine.ReadStack;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.core.generated.statemachine.Write;
import sk.eltero.automaty.core.generated.statemachine.WriteStack;
import sk.eltero.automaty.gui.paska.TapeConfiguration;

/**
 * Editor of one transition of the machine's first head: a new one, or the one picked in the
 * transition list, which can also be deleted. A pushdown automaton's transition may pop and push
 * one stack symbol; a Turing machine's writes a symbol and moves left or right.
 */
public class EditorPrechodovejFunkcieDialog extends JDialog {

	/**
	 * Taken from the parent once; every query and change goes through it.
	 */
	private ISimulatorCore core;
	/**
	 * The transition being edited; null for a new one.
	 */
	private Transition edited;
	JComboBox<String> fromComboBox;
	JComboBox<String> toComboBox;
	JComboBox<String> readComboBox;
	JComboBox<String> writeComboBox;
	/**
	 * Shown only for a Turing machine; as the first item, Right is selected by default.
	 */
	JComboBox<String> moveComboBox = new JComboBox<String>(new String[] { "Right", "Left" });
	JTextField popTextField = new JTextField(3);
	JTextField pushTextField = new JTextField(3);

	public EditorPrechodovejFunkcieDialog(GUI parent, boolean modal, String alphabet) {
		// A null from state matches no transition, so this opens a blank new-transition form.
		this(parent, modal, null, null, null, alphabet);
	}

	public EditorPrechodovejFunkcieDialog(GUI parent, boolean modal, String from, String to, String read,
			String alphabet) {
		// The title depends only on whether a from state was given; the Delete button depends on
		// whether a transition matched.
		super(parent, from == null ? "New transition" : "Edit transition", modal);
		core = parent.getSimCore();
		Vector<String> states = new Vector<String>();
		for (MachineState s : core.getAllStates()) {
			states.add(s.getStateName());
		}
		for (Transition t : core.getAllTransitions()) {
			// Only the first Read is compared, and the first matching transition wins.
			if (t.getFromState().equals(from) && t.getToState().equals(to)
					&& t.getRead().get(0).getCharacter().equals(read)) {
				edited = t;
				break;
			}
		}
		// Each character of the alphabet but commas and spaces is one symbol.
		Vector<String> symbols = new Vector<String>();
		// For alphabet "a, b,a" the symbols are a and b; a null alphabet gives none.
		for (char c : (alphabet == null ? "" : alphabet).toCharArray()) {
			if (c != ',' && c != ' ' && !symbols.contains(c + "")) {
				symbols.add(c + "");
			}
		}
		if (Constants.automatonType == 2) {
			// A Turing machine may also read and write the configured blank symbol.
			symbols.add(TapeConfiguration.getBlankSymbol());
		}
		fromComboBox = new JComboBox<String>(states);
		toComboBox = new JComboBox<String>(states);
		readComboBox = new JComboBox<String>(symbols);
		writeComboBox = new JComboBox<String>(symbols);
		// For a new transition from is null, which leaves the box with no selection until the user
		// picks a state.
		fromComboBox.setSelectedItem(from);
		toComboBox.setSelectedItem(to);
		// Without a read symbol the box keeps its first symbol.
		if (read != null) {
			readComboBox.setSelectedItem(read);
		}
		JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
		addField(fields, "From state:", fromComboBox);
		addField(fields, "To state:", toComboBox);
		addField(fields, "Read:", readComboBox);
		if (Constants.automatonType == 1) {
			addField(fields, "Pop from stack:", popTextField);
			addField(fields, "Push to stack:", pushTextField);
			// Prefilled from the edited transition; an empty field later means no pop or no push.
			if (edited != null && edited.getReadStack() != null) {
				popTextField.setText(edited.getReadStack().getCharacter());
			}
			if (edited != null && edited.getWriteStack() != null) {
				pushTextField.setText(edited.getWriteStack().getCharacter());
			}
		}
		if (Constants.automatonType == 2) {
			addField(fields, "Write:", writeComboBox);
			addField(fields, "Move:", moveComboBox);
			// Prefilled from the first Write only; moveLeft false shows Right.
			if (edited != null && !edited.getWrite().isEmpty()) {
				writeComboBox.setSelectedItem(edited.getWrite().get(0).getCharacter());
				moveComboBox.setSelectedItem(edited.getWrite().get(0).isMoveLeft() ? "Left" : "Right");
			}
		}
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton okButton = new JButton("OK");
		// store returns null on success, which closes the dialog.
		okButton.addActionListener(evt -> closeOrShow(store()));
		buttons.add(okButton);
		// Delete is offered only when a transition matched.
		if (edited != null) {
			JButton deleteButton = new JButton("Delete");
			deleteButton.addActionListener(evt -> closeOrShow(delete()));
			buttons.add(deleteButton);
		}
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(evt -> dispose());
		buttons.add(cancelButton);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(parent);
	}

	private void addField(JPanel fields, String label, java.awt.Component field) {
		fields.add(new JLabel(label));
		fields.add(field);
	}

	/**
	 * Closes the dialog after a change, or shows why there was none and stays open.
	 */
	private void closeOrShow(String message) {
		if (message == null) {
			dispose();
		} else {
			JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Stores the transition as the form gives it, in place of the edited one.
	 * 
	 * @return null, or the message of what the core refused
	 */
	String store() {
		// Happens when the symbol list is empty, as with a blank alphabet outside a Turing
		// machine.
		if (readComboBox.getSelectedItem() == null) {
			return "Choose the symbol to read.";
		}
		// Every Read and Write goes to the machine's first head, or to an empty id when it has no
		// heads.
		String head = core.getAllHeads().isEmpty() ? "" : core.getAllHeads().get(0).getHeadID();
		Read r = new Read();
		r.setHeadID(head);
		r.setCharacter((String) readComboBox.getSelectedItem());
		List<Write> writes = new ArrayList<Write>();
		ReadStack readStack = null;
		WriteStack writeStack = null;
		if (Constants.automatonType == 2) {
			// A Turing machine reads without moving, then writes and moves.
			Write w = new Write();
			w.setHeadId(head);
			w.setCharacter((String) writeComboBox.getSelectedItem());
			w.setMoveLeft("Left".equals(moveComboBox.getSelectedItem()));
			// Exactly one move flag is set: Left sets moveLeft only, Right sets moveRight only.
			w.setMoveRight(!w.isMoveLeft());
			writes.add(w);
		} else {
			// Other machines read and move right in one step, with no Write.
			r.setMoveRight(true);
		}
		// Only the first character of the trimmed field counts: " xy" pops x.
		if (Constants.automatonType == 1 && !popTextField.getText().trim().isEmpty()) {
			readStack = new ReadStack();
			readStack.setCharacter(popTextField.getText().trim().substring(0, 1));
		}
		if (Constants.automatonType == 1 && !pushTextField.getText().trim().isEmpty()) {
			writeStack = new WriteStack();
			writeStack.setCharacter(pushTextField.getText().trim().substring(0, 1));
		}
		try {
			if (edited != null) {
				// Replacing is delete then add, so between the two calls the machine lacks the old
				// transition.
				core.deleteTransition(edited);
			}
			String error = core.addTransition((String) fromComboBox.getSelectedItem(),
					(String) toComboBox.getSelectedItem(), List.of(r), writes, readStack, writeStack);
			// On refusal the old transition is added back from its own reads, writes and stack
			// parts, and the first error is returned.
			if (error != null && edited != null) {
				core.addTransition(edited.getFromState(), edited.getToState(), edited.getRead(),
						edited.getWrite(), edited.getReadStack(), edited.getWriteStack());
			}
			return error;
		} catch (SimulatorCoreException ex) {
			// Any exception, including one from the delete, comes back as its message so the
			// dialog stays open.
			return ex.getMessage();
		}
	}

	String delete() {
		try {
			// Reached only when edited is set, since the Delete button exists only then.
			core.deleteTransition(edited);
			return null;
		} catch (SimulatorCoreException ex) {
			return ex.getMessage();
		}
	}
}
