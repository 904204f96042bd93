/*
 * Collects an alphabet and, for a pushdown automaton, the stack's initial content. On OK it asks
 * the core for a new machine and has the window build its view, then closes. NewTMDialog reuses
 * this layout without the stack row and overrides create.
 */
package sk.eltero.automaty.prototype.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks the input alphabet and the stack's initial content of a new pushdown automaton.
 */
public class NewPDADialog extends JDialog {

	protected GUI gui;
	JTextField alphabetTextField = new JTextField(15);
	/**
	 * The stack's initial content defaults to Z; a dialog built without the stack row never shows
	 * this field.
	 */
	JTextField stackTextField = new JTextField("Z", 15);

	public NewPDADialog(GUI parent, boolean modal) {
		this(parent, modal, "New pushdown automaton", true);
	}

	protected NewPDADialog(GUI parent, boolean modal, String title, boolean withStack) {
		super(parent, title, modal);
		this.gui = parent;
		// Rows are filled two cells at a time (label, field), so leaving out the stack row removes
		// exactly one row.
		JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
		fields.add(new JLabel("Alphabet:"));
		fields.add(alphabetTextField);
		if (withStack) {
			fields.add(new JLabel("Initial stack:"));
			fields.add(stackTextField);
		}
		JButton okButton = new JButton("OK");
		okButton.addActionListener(evt -> {
			create();
			dispose();
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(evt -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(parent);
	}

	protected void create() {
		// The new machine is created before its stack is set, so the initial stack goes onto the
		// new machine rather than the one it replaces.
		gui.getSimCore().createNew("Zasobnikovy Automat", alphabetTextField.getText());
		gui.getSimCore().setInitialStack(stackTextField.getText());
		Constants.automatonType = 1; // zasobnikovy automat
		gui.createNewPDA();
	}
}
