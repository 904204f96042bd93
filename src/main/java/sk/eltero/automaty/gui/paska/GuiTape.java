/*
 * A horizontal Swing row for one tape: left padding, edit button, << button, a panel of cells, +
 * button and >> button. Cells holds every cell in order and Heads every head, but only the window
 * starting at visibleCellIndex, at most maxVisibleCellCount long, is put into CellPanel. After any
 * change viewCells rebuilds that window, re-places the heads and updates the scroll buttons. Head
 * components live in cont, not in this panel, and are positioned with getCellXCoordinate so they
 * sit over their cells. Cell edits, additions and deletions report the whole tape string to the
 * TapeContainer found by walking up the parents.
 */
package sk.eltero.automaty.gui.paska;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class GuiTape extends JPanel {
	Okno ok;

	/**
	 * Holder that receives the head components and whose validate and showTextEditor are called.
	 */
	TapeHolder cont;

	/**
	 * Linear scan; the first head with the id wins, and null means none.
	 */
	GuiHead getHeadById(int ID) {
		for (GuiHead h : Heads) {
			if (h.getId() == ID)
				return h;
		}
		return null;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getVisibleCellIndex() {
		return visibleCellIndex;
	}

	public int getMaxVisibleCellCount() {
		return maxVisibleCellCount;
	}

	public void setMaxVisibleCellCount(int maxVisibleCellCount) {
		this.maxVisibleCellCount = maxVisibleCellCount;
	}

	/**
	 * Default replaced in the constructor by the configured size.
	 */
	int maxCellSize = 50;

	int maxVisibleCellCount = 20;
	/**
	 * Number of cells shown, set by viewCells; it stays 0 until the first call.
	 */
	int visibleCellCount = 0;
	int visibleCellIndex = 0;
	boolean allowMultiCharCellValue = false;

	public boolean isAllowMultiCharCellValue() {
		return allowMultiCharCellValue;
	}

	public void setAllowMultiCharCellValue(boolean allowMultiCharCellValue) {
		this.allowMultiCharCellValue = allowMultiCharCellValue;
	}

	int id;
	ArrayList<Cell> Cells;
	ArrayList<GuiHead> Heads;

	public int getMaxCellSize() {
		return maxCellSize;
	}

	public void setMaxCellSize(int maxCellSize) {
		this.maxCellSize = maxCellSize;
	}

	/**
	 * With 25 cells, index 5 and a window of 20, << is enabled and >> is disabled since 5 + 20 is
	 * not below 25.
	 */
	void setMoveButtonEnabled() {
		if (visibleCellIndex == 0)
			bMoveLeft.setEnabled(false);
		else
			bMoveLeft.setEnabled(true);
		if (visibleCellIndex + visibleCellCount < Cells.size())
			bMoveRight.setEnabled(true);
		else
			bMoveRight.setEnabled(false);
	}

	public GuiTape(TapeHolder cont) {
		this.cont = cont;
		Cells = new ArrayList<Cell>();
		Heads = new ArrayList<GuiHead>();
		setMaxCellSize(TapeConfiguration.getMaxCellSize());
		initComponents();
		setMaxVisibleCellCount(TapeConfiguration.getMaxVisibleCellCount());
		// Replaces the height of 50 set in initComponents with the configured cell size.
		setMaximumSize(new Dimension(32920, TapeConfiguration.getMaxCellSize()));

	}

	/**
	 * New cells use mode 1, so they never show blank styling. The window jumps so the new last
	 * cell is visible: with 21 cells and 20 visible the index becomes 1.
	 */
	void addNewCell() {
		Cell c = new Cell(this, 1);
		Cells.add(c);
		if (Cells.size() > maxVisibleCellCount)
			visibleCellIndex = Cells.size() - maxVisibleCellCount;

		viewCells();
	}

	/**
	 * Does not move the window; passing false lets setStringValue add many cells and rebuild only
	 * once at the end.
	 */
	void addNewCell(String val, boolean view) {
		Cell c = new Cell(this, 1, val);
		Cells.add(c);

		if (view) {
			viewCells();
		}
	}

	/**
	 * Rebuilds the panel from the window starting at visibleCellIndex. If the window runs past the
	 * end, it is pulled back. With 22 cells, index 5 and 20 visible, the index becomes 2; with
	 * fewer cells than the window, it becomes 0.
	 */
	void viewCells() {

		CellPanel.removeAll();
		if (visibleCellIndex + maxVisibleCellCount > Cells.size())
			visibleCellIndex = Math.max(Cells.size() - maxVisibleCellCount, 0);
		visibleCellCount = Math.min(maxVisibleCellCount, Cells.size());
		CellPanel.setSize(new Dimension(visibleCellCount * getMaxCellSize(),
				getMaxCellSize()));
		CellPanel.setMaximumSize(new Dimension(visibleCellCount
				* getMaxCellSize(), getMaxCellSize()));
		for (int i = visibleCellIndex; i < visibleCellCount + visibleCellIndex; i++) {
			CellPanel.add(Cells.get(i));
		}
		cont.validate();
		rearrangeHeads();
		setMoveButtonEnabled();
	}

	/**
	 * Returns the nearest TapeContainer ancestor, or null if there is none; each ancestor passed
	 * on the way must be a JComponent for the cast.
	 */
	public TapeContainer getContainer() {

		JComponent c = this;
		while (c.getParent() != null) {
			c = (JComponent) c.getParent();
			if (c instanceof TapeContainer)
				return (TapeContainer) c;
		}

		return null;
	}

	void removeHead(GuiHead h) {
		Heads.remove(h);
		h.detachFromCell();
		// After detaching the head's cell no longer lists it, and the component leaves the holder.
		cont.remove(h);
		cont.revalidate();
		cont.repaint();
		rearrangeHeads();

	}

	/**
	 * The head is expected to be attached to a cell already, as the GuiHead constructor does.
	 */
	void addHead(GuiHead h) {
		Heads.add(h);
		cont.add(h);
		cont.setLayer(h, 1);
		rearrangeHeads();
	}

	void placeHead(GuiHead h) {
		h.setBounds(getCellXCoordinate(h.getMyCell()),
				TapeConfiguration.getMaxTapePadding() - 20, 46, 47);
	}

	/**
	 * Each head is removed and put back only if its cell is visible, so heads of scrolled-away
	 * cells disappear; during a move myCell is still the old cell.
	 */
	void rearrangeHeads() {
		for (GuiHead h : Heads) {
			cont.remove(h);
			cont.revalidate();
			cont.repaint();
			if (h.myCell.isInVisibleRange())
				cont.add(h);
			placeHead(h);
		}
		cont.validate();
	}

	/**
	 * Sums the maximum widths of the components left of CellPanel and the cell's x inside it, then
	 * subtracts 9: edit button visible (45) plus << (50) plus padding (30) plus cell x 100 minus 9
	 * gives 216.
	 */
	int getCellXCoordinate(Cell c) {
		int X = 0;
		if (bEdit.isVisible())
			X += bEdit.getMaximumSize().getWidth();
		X += bMoveLeft.getMaximumSize().getWidth();
		X += pLeftPaddingPanel.getMaximumSize().getWidth();
		X += c.getX();
		X -= 9;
		return X;
	}

	/**
	 * notifyHeads must run before the removal, because each head's cellRemoved reads the deleted
	 * cell's index.
	 */
	void removeCell(Cell c) {
		c.notifyHeads();
		Cells.remove(c);
		viewCells();
		getContainer().changeInitialTapeContent(this, getStringValue());

	}

	/**
	 * Plain concatenation, so multi-character values run together and empty values add nothing;
	 * its length can differ from the cell count.
	 */
	String getStringValue() {
		String output = "";
		for (Cell c : Cells)
			output += c.getStringValue();
		return output;
	}

	/**
	 * Makes one cell per character and reattaches each head at its stored position, clamped to the
	 * last cell: a head at 7 with input "abc" goes to index 2. Input must not be empty while heads
	 * exist, since the clamp would then ask for index -1.
	 */
	void setStringValue(String input) {

		for (GuiHead h : Heads) {
			h.detachFromCell();
		}
		Cells.clear();
		CellPanel.removeAll();
		CellPanel.setSize(new Dimension(visibleCellCount * getMaxCellSize(),
				getMaxCellSize()));
		CellPanel.setMaximumSize(new Dimension(visibleCellCount
				* getMaxCellSize(), getMaxCellSize()));
		for (int i = 0; i < input.length(); i++) {

			addNewCell(input.substring(i, i + 1), false);
		}
		for (GuiHead h : Heads) {
			if (h.getPosition() >= Cells.size())
				h.attachToCell(Cells.get(Cells.size() - 1));
			else
				h.attachToCell(Cells.get(h.getPosition()));
		}
		viewCells();
	}

	void toggleComponentsEnabled(boolean val) {

		bEdit.setEnabled(val);
		bMoveLeft.setEnabled(val);
		bMoveRight.setEnabled(val);
		bNewCell.setEnabled(val);
		CellPanel.setEnabled(val);

		// Each cell enables or disables its own text field.
		for (Cell c : Cells) {
			c.toggleCellEnabled(val);
		}

	}

	private javax.swing.JPanel CellPanel;
	private javax.swing.JButton bEdit;
	private javax.swing.JButton bMoveLeft;
	private javax.swing.JButton bMoveRight;
	private javax.swing.JButton bNewCell;
	private javax.swing.JPanel pLeftPaddingPanel;

	private void initComponents() {

		pLeftPaddingPanel = new javax.swing.JPanel();
		bEdit = new javax.swing.JButton();
		bMoveLeft = new javax.swing.JButton();
		CellPanel = new javax.swing.JPanel();
		bNewCell = new javax.swing.JButton();
		bMoveRight = new javax.swing.JButton();

		setBackground(java.awt.Color.WHITE);
		setMaximumSize(new java.awt.Dimension(32920, 50));
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		pLeftPaddingPanel.setBackground(java.awt.Color.WHITE);
		pLeftPaddingPanel.setMaximumSize(new java.awt.Dimension(30, 20));
		add(pLeftPaddingPanel);

		bEdit.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/gui/images/edit.gif")));
		bEdit.setMaximumSize(new java.awt.Dimension(45, 50));
		bEdit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bEditActionPerformed(evt);
			}
		});
		add(bEdit);

		bMoveLeft.setText("<<");
		bMoveLeft.setMaximumSize(new java.awt.Dimension(50, 50));
		bMoveLeft.setMinimumSize(new java.awt.Dimension(40, 50));
		bMoveLeft.setName("");
		bMoveLeft.setPreferredSize(new java.awt.Dimension(35, 25));
		bMoveLeft.setRolloverEnabled(false);
		bMoveLeft.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bMoveLeftActionPerformed(evt);
			}
		});
		add(bMoveLeft);
		bMoveLeft.getAccessibleContext().setAccessibleName("bMoveLeft");

		CellPanel.setBorder(BorderFactory.createLineBorder(java.awt.Color.BLACK));
		// Width 0 until viewCells sets it from the number of shown cells.
		CellPanel.setMaximumSize(new java.awt.Dimension(0, 50));

		CellPanel.setLayout(new BoxLayout(CellPanel, BoxLayout.LINE_AXIS));

		add(CellPanel);

		bNewCell.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10));
		bNewCell.setText("+");
		bNewCell.setMaximumSize(new java.awt.Dimension(45, 50));
		bNewCell.setMinimumSize(new java.awt.Dimension(45, 50));
		bNewCell.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bNewCellActionPerformed(evt);
			}
		});
		add(bNewCell);

		bMoveRight.setText(">>");
		bMoveRight.setMaximumSize(new java.awt.Dimension(50, 50));
		bMoveRight.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bMoveRightActionPerformed(evt);
			}
		});
		add(bMoveRight);

	}

	public JButton getBMoveLeft() {
		return bMoveLeft;
	}

	public JButton getBMoveRight() {
		return bMoveRight;

	}

	/**
	 * Scrolls one cell at a time and stops at the first cell.
	 */
	private void bMoveLeftActionPerformed(java.awt.event.ActionEvent evt) {
		if (visibleCellIndex > 0) {
			visibleCellIndex--;
			viewCells();
		}
	}

	private void bNewCellActionPerformed(java.awt.event.ActionEvent evt) {
		addNewCell();
		// Reported after the cell is added, so the container receives the string that includes it.
		getContainer().changeInitialTapeContent(this, getStringValue());

	}

	private void bEditActionPerformed(java.awt.event.ActionEvent evt) {
		cont.showTextEditor();
	}

	private void bMoveRightActionPerformed(java.awt.event.ActionEvent evt) {

		// The window stops once it ends at the last cell: with 25 cells and 20 visible the highest
		// index is 5.
		if (visibleCellIndex < Cells.size() - maxVisibleCellCount) {
			visibleCellIndex++;
			viewCells();
		}
	}
}
