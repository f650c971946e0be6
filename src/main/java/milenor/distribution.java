/*
 * Adds to the histogram the number of reps and the statistic's mean and sd, written at the panel's
 * upper left. Bins, figures and scale arrive through setData, setStats and setMaxBinHeight.
 * runAnimation then shows the bars and reports back to the applet with this panel's id, and reset
 * empties the panel.
 */
package milenor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * One of the applet's two panels that collect the sample statistic.
 */
public class distribution extends histogram {
	sampDist theApp;
	int id;
	int reps;

	public void setApp(sampDist app) {
		theApp = app;
	}

	public void setId(int i) {
		id = i;
	}

	public void setXScale(int scale) {
		xScale = scale;
	}

	/**
	 * Keeps reps for the label. histogram's setStats then stores mean and sd and turns on the mean
	 * marker and the sd bar.
	 */
	public void setStats(int r, double mean, double sd) {
		reps = r;
		setStats(mean, sd);
	}

	public void setDataAvailable(boolean available) {
		dataAvailable = available;
	}

	public void reset() {
		setData(new int[33]);
		dataAvailable = false;
		maxBinHeight = 5;
		repaint();
	}

	/**
	 * Nothing moves here: distComplete runs at once on the calling thread, before this method
	 * returns.
	 */
	public void runAnimation() {
		dataAvailable = true;
		repaint();
		theApp.distComplete(id);
	}

	public void paint(Graphics g) {
		// Everything is drawn off screen and then copied in one drawImage, so bars and text do not
		// flicker.
		Image offscreenImg = createImage(getSize().width, getSize().height);
		Graphics offscreenG = offscreenImg.getGraphics();
		super.paint(offscreenG);
		if (dataAvailable) {
			int y = 40;
			offscreenG.setFont(new Font("Times", Font.PLAIN, 11));
			FontMetrics fm = offscreenG.getFontMetrics();
			offscreenG.setColor(Color.black);
			offscreenG.drawString("reps=", 10, y);
			String s = Integer.toString(reps);
			// Ends the string at x=85, so a 20-pixel-wide "10" starts at 65.
			offscreenG.drawString(s, 85 - fm.stringWidth(s), y);
			y += 16;
			offscreenG.setColor(Color.blue);
			offscreenG.drawString("mean=", 10, y);
			s = Utility.format(statMean, 2);
			offscreenG.drawString(s, 85 - fm.stringWidth(s), y);
			y += 16;
			offscreenG.setColor(Color.red);
			offscreenG.drawString("sd=", 10, y);
			s = Utility.format(statSD, 2);
			offscreenG.drawString(s, 85 - fm.stringWidth(s), y);
		}
		g.drawImage(offscreenImg, 0, 0, this);
		offscreenG.dispose();
	}

	/**
	 * Skips the background clear so the offscreen image is drawn without flicker.
	 */
	public void update(Graphics g) {
		paint(g);
	}
}
