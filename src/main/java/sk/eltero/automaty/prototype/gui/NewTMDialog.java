package sk.eltero.automaty.prototype.gui;

/**
 * Asks the input alphabet of a new Turing machine.
 */
public class NewTMDialog extends NewPDADialog {

	public NewTMDialog(GUI parent, boolean modal) {
		super(parent, modal, "New Turing machine", false);
	}

	@Override
	protected void create() {
		// No initial stack is set; the name must match a template.
		gui.getSimCore().createNew("Turingov Stroj", alphabetTextField.getText());
		Constants.automatonType = 2; // turingov stroj
		gui.createNewTM();
	}
}
