/*
 * Dialog with a fixed HTML label naming the simulator and what it does, closed by its button and
 * centred on the main window. The caller chooses modality and shows it.
 */
package sk.eltero.automaty.prototype.gui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * The program's name and what it does.
 */
public class AboutDialog extends JDialog {

	public AboutDialog(GUI parent, boolean modal) {
		super(parent, "About", modal);
		// The html prefix makes JLabel render HTML, so the br tags break the text into three lines
		// under the heading.
		JLabel text = new JLabel("<html><h2>K-I-K Simulator</h2>A simulator of finite automata, pushdown automata"
				+ "<br>and Turing machines: draw the state diagram, fill the tapes,<br>"
				+ "run the simulation step by step and test many words at once.</html>");
		text.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(evt -> dispose());
		getContentPane().add(text, BorderLayout.CENTER);
		getContentPane().add(closeButton, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(parent);
	}
}
