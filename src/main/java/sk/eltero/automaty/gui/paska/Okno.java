/*
 * Modal one-line editor of a GuiTape's whole content, prefilled from getStringValue. OK or Enter
 * hands the text to the TapeContainer, which asks the core to set the initial content. The tape
 * shows the new text only after the core's initialTapeContentChanged event, not directly from
 * here.
 */
package sk.eltero.automaty.gui.paska;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Editor of a whole tape as one line of text; OK makes the text the tape's content.
 */
public class Okno extends JDialog {

	private GuiTape tape;
	JTextField textField;

	public Okno(GuiTape tape) {
		// APPLICATION_MODAL makes setVisible in TapeHolder.showTextEditor block until OK or Cancel
		// disposes the dialog. The tape's window is only the owner and anchor.
		super(SwingUtilities.getWindowAncestor(tape), "Tape content", ModalityType.APPLICATION_MODAL);
		this.tape = tape;
		textField = new JTextField(tape.getStringValue(), 30);
		JButton okButton = new JButton("OK");
		okButton.addActionListener(evt -> okButtonActionPerformed());
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(evt -> dispose());
		// Enter in the field does the same as OK.
		textField.addActionListener(evt -> okButtonActionPerformed());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().add(new JLabel("Content of tape " + tape.getId() + ":"), BorderLayout.NORTH);
		getContentPane().add(textField, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(tape);
	}

	void okButtonActionPerformed() {
		// Disposed even when the core refuses; the container then shows the core's message.
		tape.getContainer().changeInitialTapeContent(tape, textField.getText());
		dispose();
	}
}
