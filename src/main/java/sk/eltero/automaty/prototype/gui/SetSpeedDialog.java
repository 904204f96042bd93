package sk.eltero.automaty.prototype.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * Sets the speed of the simulation. It works on the opposite scale to the window's slider: it
 * gets 100 minus the slider's value, and on OK sets the slider to 100 minus its own.
 */
public class SetSpeedDialog extends JDialog {

	private GUI gui;
	JSlider slider;

	public SetSpeedDialog(GUI parent, boolean modal, int value) {
		super(parent, "Simulation speed", modal);
		this.gui = parent;
		// The value must lie within 0 to 100, or JSlider's range model throws
		// IllegalArgumentException.
		slider = new JSlider(0, 100, value);
		slider.setMajorTickSpacing(25);
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		JButton okButton = new JButton("OK");
		okButton.addActionListener(evt -> okButtonActionPerformed());
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(evt -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().add(new JLabel("Delay between steps (0 fast - 100 slow):"), BorderLayout.NORTH);
		getContentPane().add(slider, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(parent);
	}

	void okButtonActionPerformed() {
		// The scale is flipped back for the window's slider. For example, 30 here sets the slider
		// to 70.
		gui.getSpeedSlider().setValue(100 - slider.getValue());
		dispose();
	}
}
