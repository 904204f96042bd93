/*
 * A fixed 55 by 70 panel showing the head picture that the user drags onto a cell to create a
 * head. It is its own Transferable, drag source listener and gesture listener: the recognizer made
 * in the constructor reports a move gesture to dragGestureRecognized, which starts the drag with
 * this panel as the payload. The drop handlers on cells ignore the payload and only ask the
 * container to add a head, and the drag listener callbacks do nothing.
 */
package sk.eltero.automaty.gui.paska;

import java.awt.Dimension;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class DraggableHeadPic extends JPanel implements Transferable,
		DragSourceListener, DragGestureListener {
	DragSource dragsource;

	public DraggableHeadPic() {
		initComponents();
		// Registers this panel for move gestures; the recognizer calls dragGestureRecognized.
		dragsource = new DragSource();
		dragsource.createDefaultDragGestureRecognizer(this,
				DnDConstants.ACTION_MOVE, this);
	}

	private JLabel jLabel1;

	private void initComponents() {

		jLabel1 = new JLabel();

		setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		setMaximumSize(new Dimension(55, 70));
		setMinimumSize(new Dimension(55, 70));
		setPreferredSize(new Dimension(55, 70));
		// With no layout manager the label keeps the bounds set below.
		setLayout(null);

		jLabel1.setIcon(new ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/gui/images/hlava223.gif")));
		add(jLabel1);
		jLabel1.setBounds(2, 2, 50, 60);

	}

	/**
	 * Builds a new single flavor naming this class on every call.
	 */
	public DataFlavor[] getTransferDataFlavors() {
		DataFlavor f = new DataFlavor(DraggableHeadPic.class,
				"DraggableHeadPic");
		DataFlavor ff[] = { f };
		return ff;
	}

	/**
	 * Accepts any flavor, and getTransferData returns this panel whatever flavor is asked for.
	 */
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return true;
	}

	public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException, IOException {
		return this;
	}

	public void dragEnter(DragSourceDragEvent dsde) {
	}

	public void dragOver(DragSourceDragEvent dsde) {
	}

	public void dropActionChanged(DragSourceDragEvent dsde) {
	}

	public void dragExit(DragSourceEvent dse) {
	}

	public void dragDropEnd(DragSourceDropEvent dsde) {
	}

	public void dragGestureRecognized(DragGestureEvent dge) {
		dragsource.startDrag(dge, DragSource.DefaultMoveDrop, this, this);
	}
}
