/*
 * A Swing panel with one centered text field that shows and edits a single tape symbol for a
 * GuiTape, whose Cells list fixes the cell's index. Each key release copies the field text into
 * stringValue and reports the tape's whole string to the TapeContainer above it. Delete removes
 * the cell from its tape, and the tape then calls notifyHeads so the heads listed in myHeads can
 * move to a neighbour. Only in mode 2 does Backspace put the blank symbol on a grey background.
 * Dropping a head picture on the field asks the container to add a head at this cell.
 */
package sk.eltero.automaty.gui.paska;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.TransferHandler;

public class Cell extends JPanel {
	/**
	 * Owning tape; used for the index, the visible window and the container that receives edits.
	 */
	GuiTape parentTape;
	/**
	 * Heads currently standing on this cell; created in initCell, so it stays null after the
	 * no-argument constructor.
	 */
	ArrayList<GuiHead> myHeads;
	Boolean isBlank = false;
	/**
	 * Only the value 2 is tested: it turns on blank styling and Backspace-to-blank.
	 */
	int mode;
	/**
	 * Copied from the tape once at construction, so changing the tape's setting later does not
	 * affect existing cells.
	 */
	private boolean multiChar;
	private char charValue;
	public GuiTape getParentTape() {
		return parentTape;
	}

	private String stringValue=" ";
	private JTextField TapeTextField;

	public String getStringValue() {
		return stringValue;
	}

	/**
	 * The field keeps the value exactly as given, so an empty string is stored as empty but shown
	 * as a single space, because the reassignment below only changes the parameter.
	 */
	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
		if(stringValue.equalsIgnoreCase(""))
			stringValue=" ";
		TapeTextField.setText(stringValue);
		// A match against the blank symbol ignores case; outside mode 2 every value gets the
		// normal yellow background.
		if (mode!=2 || !stringValue.equalsIgnoreCase(TapeConfiguration.getBlankSymbol()))
			unBlank();
		else 
			setBlank();
	}

	public char getCharValue() {
		return charValue;
	}

	public void setCharValue(char charValue) {
		this.charValue = charValue;
	}

	/**
	 * Linear search in the tape's list; returns -1 once the cell has been removed from it.
	 */
	public int getIndex(){
		return parentTape.Cells.indexOf(this);
	}
	public boolean isInVisibleRange(){
		int index = getIndex();
		// Both bounds are inclusive: with visibleCellIndex 3 and maxVisibleCellCount 20, indexes 3
		// through 23 count as visible.
		if(index>=	parentTape.getVisibleCellIndex() && index<=parentTape.getVisibleCellIndex()+parentTape.getMaxVisibleCellCount())
			return true;
		else 
			return false;
	}
	public void focus(){
		TapeTextField.requestFocusInWindow();
	}
	/**
	 * initComponents must run before setStringValue, which writes to the text field, and initCell
	 * afterwards creates myHeads and installs the drop handler.
	 */
	public Cell(GuiTape parent, int mode, String value) {
		parentTape=parent;
		this.mode=mode;
		multiChar=parent.isAllowMultiCharCellValue();
		initComponents();
		setStringValue(value);
		initCell();
	}

	
	void toggleCellEnabled(boolean value) {
			TapeTextField.setEnabled(value);
	}

	/**
	 * GuiTape.removeCell calls this before taking the cell out of Cells, so each head's
	 * cellRemoved can still read this cell's index.
	 */
	public void notifyHeads(){
		for(GuiHead h:myHeads){
			h.cellRemoved();
		}
	}
	public void initCell(){
		myHeads= new ArrayList<GuiHead>(1);
		TapeTextField.setTransferHandler(headDropHandler);
	}
	public Cell(GuiTape parent, int mode) {
		parentTape=parent;
		this.mode=mode;
		multiChar=parent.isAllowMultiCharCellValue();
		initComponents();
		initCell();
	}

	void unBlank() {
		TapeTextField.setBackground(new Color(255, 255, 204));
	}

	/**
	 * Changes only the displayed text, not stringValue; on Backspace the following key release
	 * copies the blank symbol into stringValue.
	 */
	void setBlank() {
		if (mode!=2) return;
		TapeTextField.setBackground(new Color(233, 233, 220));
		TapeTextField.setText(TapeConfiguration.getBlankSymbol());
	}

	/**
	 * Builds only the visual part: parentTape and myHeads stay null and no drop handler is set.
	 */
	public Cell() {
		initComponents();
	}

	private void initComponents() {

		TapeTextField = new JTextField();
		setBorder(BorderFactory.createCompoundBorder());
		setMaximumSize(new Dimension(50, 50));
		setLayout(new BorderLayout());
		
		
		TapeTextField.setBackground(new Color(255, 255, 204));
		TapeTextField.setFont(new Font("MingLiU", Font.BOLD, 12)); 
		TapeTextField.setHorizontalAlignment(JTextField.CENTER);
		TapeTextField.setMaximumSize(new Dimension(50, 50));
		TapeTextField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				TapeTextFieldActionPerformed(evt);
			}
		});
		TapeTextField.addInputMethodListener(new InputMethodListener() {
			public void caretPositionChanged(InputMethodEvent evt) {
			}

			public void inputMethodTextChanged(InputMethodEvent evt) {
				TapeTextFieldInputMethodTextChanged(evt);
			}
		});
		TapeTextField.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				TapeTextFieldKeyPressed(evt);
			}
			public void keyReleased(KeyEvent evt) {
				TapeTextFieldKeyReleased(evt);
			}
			public void keyTyped(KeyEvent evt) {
				TapeTextFieldKeyTyped(evt);
			}
		});
		add(TapeTextField, BorderLayout.CENTER);

	}

	private void TapeTextFieldActionPerformed(ActionEvent evt) {
	}

	private void TapeTextFieldInputMethodTextChanged(InputMethodEvent evt) {
	}

	private void TapeTextFieldKeyTyped(KeyEvent evt) {
	}


	/**
	 * Runs after the key has changed the field, so the stored value and the reported tape string
	 * follow each keystroke.
	 */
	private void TapeTextFieldKeyReleased(KeyEvent evt) {
		setStringValue(TapeTextField.getText());
		parentTape.getContainer().changeInitialTapeContent(parentTape, parentTape.getStringValue());
	}

	private void TapeTextFieldKeyPressed(KeyEvent evt) {
		if(evt.getKeyCode()==KeyEvent.VK_DELETE){
			
			// The tape moves this cell's heads, drops the cell, redraws and reports the new tape
			// string.
			parentTape.removeCell(this);
			evt.consume();
			return;
		}
		if(mode==2 && evt.getKeyCode()==KeyEvent.VK_BACK_SPACE){
			setBlank();
			evt.consume();
			return;
		}
		// In single-character mode the field is cleared before a typed character is inserted, so
		// the new character replaces the old one; Tab, arrows, Shift and other keys that type
		// nothing leave the value as it is.
		if (!multiChar && evt.getKeyChar() != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(evt.getKeyChar()))
			TapeTextField.setText("");
	}
	// Dropping a head onto the text field attaches a new head to this cell
	private TransferHandler headDropHandler = new TransferHandler(){
		  public boolean canImport(TransferHandler.TransferSupport support) {
		    return true;
		  }
		  public boolean importData(TransferHandler.TransferSupport support) {
			  // The event's component is the text field, so its parent is the Cell.
			  Cell c = (Cell)support.getComponent().getParent() ;
			 GuiTape t = c.getParentTape();
			 t.getContainer().addHead(c);
			return true;
		  }	
	};

}
