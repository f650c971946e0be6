package milenor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Draws 33 bins as bars 10 pixels wide from x=130, standing on an axis at y=110. A bin of
 * maxBinHeight fills the plot's 100 pixels.
 */
public class histogram extends Canvas {
	boolean labelY = true;     // frequency labels left of the plot
	boolean diagramX = true;   // value labels under the axis
	int maxBinHeight = 5;
	boolean dataAvailable = false;
	boolean ifDemo;
	int xScale = 32;           // bin i stands for the value i*xScale/32
	int[] binData = new int[33];
	boolean hasStats = false;
	double statMean, statSD;

	public void setMaxBinHeight(int h) {
		maxBinHeight = h;
	}

	public void setData(int[] d) {
		for (int i = 0; i < 33; i++)
			binData[i] = d[i];
	}

	public void setIfDemo(boolean demo) {
		ifDemo = demo;
	}

	public void setStats(double mean, double sd) {
		statMean = mean;
		statSD = sd;
		hasStats = true;
	}

	/** The x of a value's place on the axis. */
	int valueX(double value) {
		return 130 + (int)((value * 32 / xScale + .5) * 10);
	}

	public void paint(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getSize().width, getSize().height);
		g.setFont(new Font("Times", Font.PLAIN, 11));
		FontMetrics fm = g.getFontMetrics();
		g.setColor(Color.black);
		g.drawLine(130, 110, 460, 110);
		if (labelY) {
			g.drawLine(129, 10, 129, 110);
			String s = Integer.toString(maxBinHeight);
			g.drawString(s, 125 - fm.stringWidth(s), 18);
			g.drawString("0", 125 - fm.stringWidth("0"), 110);
		}
		if (diagramX)
			for (int i = 0; i <= 32; i += 8) {
				String s = Integer.toString(i * xScale / 32);
				g.drawLine(135 + 10 * i, 110, 135 + 10 * i, 113);
				g.drawString(s, 135 + 10 * i - fm.stringWidth(s) / 2, 124);
			}
		if (!dataAvailable)
			return;
		for (int i = 0; i < 33; i++) {
			int h = binData[i] * 100 / maxBinHeight;
			if (h > 0) {
				g.setColor(Color.lightGray);
				g.fillRect(130 + 10 * i, 110 - h, 10, h);
				g.setColor(Color.black);
				g.drawRect(130 + 10 * i, 110 - h, 10, h);
			}
		}
		if (hasStats) {
			g.setColor(Color.red);
			g.drawLine(valueX(statMean - statSD), 113, valueX(statMean + statSD), 113);
			g.setColor(Color.blue);
			g.drawLine(valueX(statMean), 110, valueX(statMean), 116);
		}
	}
}
