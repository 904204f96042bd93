package sk.eltero.automaty.gui.test;

import javax.swing.JDialog;

/**
 * The dialog of a test, whose answer tells the main window what to offer next.
 */
public class TestMainDialog extends JDialog {

	private QuestionDialog.QuestionDialogResult result;

	/**
	 * result is never assigned in this class, so this returns null here.
	 */
	public QuestionDialog.QuestionDialogResult getResult() {
		return result;
	}
}
