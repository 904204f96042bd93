/*
 * A bordered text field preloaded with a symbol. Each mouse click flips an int flag between 0 and
 * 1 and shades the background blue for 1 or light grey for 0. The id and the original symbol are
 * kept for reading back.
 */
package sk.eltero.automaty.prototype.gui.small;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

public class CharTextField extends JTextField {

	/**
	 * 0 means unselected and 1 means selected; getSelected returns this raw int.
	 */
	int selected = 0;
	int id;
	String character;

	public CharTextField(int id, String character) {
		this.setSize(new Dimension(100, 100));
		this.setText(character);
		Color borderC = new Color(204, 204, 204);
		this.setBorder(BorderFactory.createLineBorder(borderC));

		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				thisMouseClicked(evt);
			}
		});
		this.id = id;
		// Keeps the constructor value; text typed into the field changes getText but not this
		// field.
		this.character = character;
	}

	private void thisMouseClicked(java.awt.event.MouseEvent evt) {
		if (selected == 0) {
			this.setBackground(new Color(153, 180, 209));
			selected = 1;
		} else {
			this.setBackground(new Color(240, 240, 240));
			selected = 0;
		}
	}

	public String getCharacter() {
		return character;
	}

	public int getId() {
		return id;
	}

	public int getSelected() {
		return selected;
	}
}
