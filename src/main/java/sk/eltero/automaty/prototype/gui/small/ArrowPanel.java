/*
 * Paints a horizontal arrow pointing right across the panel's full width: a two-pixel line at half
 * height that ends in a filled triangular head at the right edge.
 */
package sk.eltero.automaty.prototype.gui.small;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Toolkit;
import java.awt.geom.Line2D;

import javax.swing.JPanel;

public class ArrowPanel extends JPanel {
	Image obr1 = Toolkit.getDefaultToolkit().getImage("/sk/eltero/automaty/prototype/icon/arrow1.png");
	/**
	 * Static, so every ArrowPanel draws with this one stroke object.
	 */
	static BasicStroke wideStroke = new BasicStroke(2.0f);

	@Override
	public void paintComponent(Graphics g) {
		// Clears the background before drawing, so a repaint after a resize does not leave the old
		// arrow behind.
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setStroke(wideStroke);
		g2.draw(new Line2D.Double(0, this.getHeight() / 2, this.getWidth(),
				this.getHeight() / 2));
		Polygon p = new Polygon();
		// The head is 10 px long and 10 px tall; for a 100x40 panel its points are (90,25),
		// (100,20) and (90,15).
		p.addPoint(this.getWidth() - 10, this.getHeight() / 2 + 5);
		p.addPoint(this.getWidth(), this.getHeight() / 2);
		p.addPoint(this.getWidth() - 10, this.getHeight() / 2 - 5);

		g2.fillPolygon(p);
	}

}
