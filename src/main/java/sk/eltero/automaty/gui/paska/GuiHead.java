/*
 * A layered component drawing a head icon with its number in red, standing on one Cell of a
 * GuiTape. Attachment is two-sided: myCell points to the cell and the cell's myHeads lists the
 * head. moveLeft and moveRight detach the head, register it on the target cell and start a Swing
 * Timer; each tick shifts the component one pixel, and after pixels ticks the head attaches to the
 * new cell and the tape re-places every head. position records the index at the last attach, which
 * GuiTape.setStringValue uses to reattach heads after rebuilding its cells.
 */
package sk.eltero.automaty.gui.paska;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class GuiHead extends JLayeredPane implements ActionListener {
	Timer t;
	int step = 0;
	/**
	 * Replaced in the constructor by the configured cell size, which is the number of one-pixel
	 * ticks a move takes.
	 */
	int pixels = 45;
	Cell myCell;
	/**
	 * Target cell of the move in progress; myCell keeps the old cell until the animation ends.
	 */
	Cell newCell;
	GuiTape tape;
	boolean canWrite;
	boolean canGoLeft;
	boolean isMoving = false;
	boolean goesLeft = false;
	JLabel iconLabel;
	JLabel displayLabel;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Index of myCell when it was last attached; cellRemoved does not change it.
	 */
	int position;
	int id;

	/**
	 * attachToCell must run before setTape, which reads the tape from myCell.
	 */
	public GuiHead(Cell cell, int myNum, boolean canWrite, boolean canGoLeft) {

		this.canWrite = canWrite;
		this.canGoLeft = canGoLeft;
		attachToCell(cell);
		pixels = TapeConfiguration.getMaxCellSize();
		setLayout(null);

		iconLabel = new JLabel(new ImageIcon(getClass().getResource("/sk/eltero/automaty/gui/images/hlava223.gif")));
		displayLabel = new JLabel(Integer.toString(myNum));
		add(iconLabel);
		add(displayLabel);
		setLayer(iconLabel, 1);
		// The number label sits on layer 2, above the icon on layer 1.
		setLayer(displayLabel, 2);
		displayLabel.setBounds(12, 5, 24, 14);
		displayLabel.setForeground(Color.RED);
		displayLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setBounds(0, 0, 46, 47);
		displayLabel.setForeground(Color.RED);

		setTape();

		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				headMouseClicked(evt);
			}

		});
	}

	public void setMyCell(Cell myCell) {
		this.myCell = myCell;
	}

	private void headMouseClicked(MouseEvent evt) {
		if (evt.getClickCount() > 1) {
			HeadEditDialog hed = new HeadEditDialog(this, JOptionPane
					.getRootFrame());
			// Being modal, setVisible blocks until the dialog closes.
			hed.setModal(true);
			hed.setVisible(true);
		} else
			myCell.focus();
	}

	/**
	 * Keeps the same index after the current cell is deleted. The deleted cell is still in the
	 * list, so that is the next cell; at the end of the tape the head falls back to the new last
	 * cell. If the tape is now empty this fails.
	 */
	void cellRemoved() {
		int index = myCell.getIndex();
		if (tape.Cells.size() > index + 1)
			myCell = tape.Cells.get(index + 1);
		else {
			index = tape.Cells.size() - 2;
			myCell = tape.Cells.get(index);
		}
		myCell.myHeads.add(this);
	}

	void setTape() {
		tape = myCell.parentTape;
	}

	public void moveRight() {
		if (isMoving)
			return;
		// Silently does nothing at the last cell or while a move is running.
		if (myCell.getIndex() >= tape.Cells.size() - 1)
			return;

		isMoving = true;
		// Detaching first means that during the animation the head is listed under newCell only,
		// while myCell still names the old cell.
		detachFromCell();
		goesLeft = false;
		step = 0;
		newCell = tape.Cells.get(tape.Cells.indexOf(myCell) + 1);
		newCell.myHeads.add(this);
		// The timer period is the delay per pixel: with 10 ms and a 50 pixel cell the move takes
		// about half a second; this head is the timer's listener.
		t = new Timer(TapeConfiguration.getTapeMovementSpeed(), this);
		t.start();

	}

	public void detachFromCell() {
		myCell.myHeads.remove(this);

	}

	/**
	 * Does not remove the head from an earlier cell's list, so callers detach first when moving;
	 * position becomes the cell's index.
	 */
	public void attachToCell(Cell c) {
		myCell = c;
		c.myHeads.add(this);
		setPosition(c.getIndex());
	}

	public void moveLeft() {
		if (isMoving)
			return;
		if (myCell.getIndex() == 0)
			return;

		isMoving = true;
		detachFromCell();
		goesLeft = true;
		step = 0;
		newCell = tape.Cells.get(tape.Cells.indexOf(myCell) - 1);
		newCell.myHeads.add(this);
		t = new Timer(TapeConfiguration.getTapeMovementSpeed(), this);
		t.start();
	}

	public String read() {
		return myCell.getStringValue();
	}

	public void write(String input) {
		// Goes through setStringValue, so blank styling in mode 2 applies to written values.
		myCell.setStringValue(input);
	}

	public Cell getMyCell() {
		return myCell;
	}

	// Timer tick: shifts the head one pixel until it reaches the new cell
	public void actionPerformed(ActionEvent e) {
		step++;
		Rectangle r = getBounds();

		if (goesLeft)
			setBounds((int) r.getLocation().getX() - 1, (int) r.getLocation()
					.getY(), (int) r.getSize().getWidth(), (int) r.getSize()
					.getHeight());
		else
			setBounds((int) r.getLocation().getX() + 1, (int) r.getLocation()
					.getY(), (int) r.getSize().getWidth(), (int) r.getSize()
					.getHeight());

		// Stopping the timer ends the ticks; rearrangeHeads then sets the bounds from the new
		// cell's x coordinate, or hides the head if that cell is out of view.
		if (step == pixels || step > pixels) {
			attachToCell(newCell);
			t.stop();
			isMoving = false;
			tape.rearrangeHeads();
		}
	}

}
