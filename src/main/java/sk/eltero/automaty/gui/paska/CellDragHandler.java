/*
 * A transfer handler for drops onto a Cell panel itself: it accepts any drop and asks the tape's
 * container to add a head at that cell.
 */
package sk.eltero.automaty.gui.paska;

import javax.swing.TransferHandler;

public class CellDragHandler extends TransferHandler {
 public boolean canImport(TransferHandler.TransferSupport support) {
    return true;
  }
  public boolean importData(TransferHandler.TransferSupport support) {
	  Cell c = (Cell)support.getComponent() ;
	 GuiTape t = c.getParentTape();
	 t.getContainer().addHead(c);
	return true;
  }

}
