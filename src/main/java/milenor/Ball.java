package milenor;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Drops the ball for sampleData[id] from the top of the sample panel to its bin on the axis.
 */
public class Ball extends Thread {
	Notify owner;
	int id;
	sample theSample;

	public Ball(Notify owner, int id) {
		this.owner = owner;
		this.id = id;
	}

	public void setSample(sample s) {
		theSample = s;
	}

	public void run() {
		int x = 130 + (int)((theSample.sampleData[id] + .5) * 10) - 4;
		for (int y = 0; y <= 102; y += 6) {
			Graphics g = theSample.getGraphics();
			if (g != null) {
				g.setColor(theSample.getBackground());
				g.fillOval(x, y - 6, 8, 8);
				g.setColor(Color.red);
				g.fillOval(x, y, 8, 8);
				g.dispose();
			}
			try {
				sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
		owner.startNewBall();
	}
}
