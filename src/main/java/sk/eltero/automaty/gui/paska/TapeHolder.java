package sk.eltero.automaty.gui.paska;

import java.awt.Dimension;

import javax.swing.JLayeredPane;

/**
 * One tape with its heads on the layer above it.
 */
public class TapeHolder extends JLayeredPane {

	private GuiTape tape;

	public TapeHolder(int tapeId) {
		tape = new GuiTape(this);
		tape.setId(tapeId);
		add(tape);
		// Layer 0 is the lowest, so components on higher layers are painted over the tape.
		setLayer(tape, 0);
	}

	public GuiTape getTape() {
		return tape;
	}

	@Override
	public void doLayout() {
		// The heads (46 x 47) end where the tape begins.
		tape.setBounds(0, TapeConfiguration.getMaxTapePadding() + 27, getWidth(), TapeConfiguration.getMaxCellSize());
		tape.validate();
		// Heads are placed after the tape gets its bounds, because their place follows the cells.
		for (GuiHead h : tape.Heads) {
			tape.placeHead(h);
		}
	}

	@Override
	public Dimension getPreferredSize() {
		// With the defaults, the height is 30 + 27 + 50 = 107 pixels.
		return new Dimension(tape.getPreferredSize().width,
				TapeConfiguration.getMaxTapePadding() + 27 + TapeConfiguration.getMaxCellSize());
	}

	@Override
	public Dimension getMaximumSize() {
		// BoxLayout may stretch the holder's width but never its height.
		return new Dimension(Short.MAX_VALUE, getPreferredSize().height);
	}

	/**
	 * Opens the editor of the whole tape as text.
	 */
	public void showTextEditor() {
		tape.ok = new Okno(tape);
		tape.ok.setVisible(true);
	}
}
