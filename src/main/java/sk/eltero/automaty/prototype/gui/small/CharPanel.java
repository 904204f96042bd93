/*
 * A bordered panel that shows one symbol in a centred AWT Label and toggles a selected flag on
 * each click of that label. When selected, the label is shaded blue; when not selected, it is
 * shaded light grey. The id and symbol are stored for callers to read back. setSelected and
 * setUnselected set the same flag and colour that a click does.
 */
package sk.eltero.automaty.prototype.gui.small;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class CharPanel extends JPanel {
	boolean selected = false;
	int id;
	String character;
	Label label;
	

	public CharPanel(int id,char character) {
		// Turns the char into a one-character String, so 'a' becomes "a".
		this(id,character+"");
	}

	public CharPanel(int id, String character) {
		this.setSize(100, 100);
		// A single-cell grid makes the label fill the whole panel, which is why the click listener
		// sits on the label.
		this.setLayout(new GridLayout(1, 1));
		Color borderC = new Color(204, 204, 204);
		
		this.setBorder(BorderFactory.createLineBorder(borderC));
		
		label = new Label(character, Label.CENTER);
		this.add(label);
		this.id = id;
		this.character = character;
		
		label.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				thisMouseClicked(evt);
			}
		});
	}

	public CharPanel(int id,String character, Font f) {
		this(id,character);
		this.setNewFont(f);

	}

	/**
	 * Each click flips the state, so two clicks return the label to unselected and grey.
	 */
	private void thisMouseClicked(java.awt.event.MouseEvent evt) {
		if (!selected) {
			label.setBackground(new Color(153, 180, 209));
			selected = true;
		} else {
			label.setBackground(new Color(240, 240, 240));
			selected = false;
		}
	}

	public String getCharacter() {
		return character;
	}
	
	public int getId(){
		return id;
	}
	public boolean getSelected(){
		return selected;
	}
	public void setSelected(){
		selected=true;
		label.setBackground(new Color(153, 180, 209));
	}
	public void setUnselected(){
		selected=false;
		label.setBackground(new Color(240, 240, 240));
	}
	
	/**
	 * Sets the font on the label, which draws the text, and also on the panel.
	 */
	public void setNewFont(Font f){
		label.setFont(f);
		this.setFont(f);
	}

}
