package sk.eltero.automaty.gui.test;

/**
 * A question of a test. Only the kinds of answer are used here so far.
 */
public class QuestionDialog {

	/**
	 * The only result so far.
	 */
	public enum QuestionDialogResult {
		ChooseAutomaton
	}
}
