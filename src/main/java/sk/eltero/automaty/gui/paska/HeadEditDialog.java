/*
 * Non-modal dialog, titled with a GuiHead's id, that shows the head's tape and cell and offers
 * deletion. Deletion goes through the TapeContainer to the core. The drawn head disappears only
 * when the core's headDeleted event makes the container rebuild.
 */
package sk.eltero.automaty.gui.paska;

import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Shows a head and lets the user delete it.
 */
public class HeadEditDialog extends JDialog {

	private GuiHead head;

	public HeadEditDialog(GuiHead head, Frame owner) {
		super(owner, "Head " + head.getId());
		this.head = head;
		JButton deleteButton = new JButton("Delete");
		deleteButton.addActionListener(evt -> deleteButtonActionPerformed());
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(evt -> dispose());
		getContentPane().setLayout(new FlowLayout());
		getContentPane().add(new JLabel("Head " + head.getId() + " on tape " + head.tape.getId() + ", cell "
				+ head.getMyCell().getIndex()));
		getContentPane().add(deleteButton);
		getContentPane().add(closeButton);
		pack();
		setLocationRelativeTo(head);
	}

	void deleteButtonActionPerformed() {
		// The dialog closes even when the core refuses; the container shows that error itself.
		head.tape.getContainer().deleteHead(head);
		dispose();
	}
}
