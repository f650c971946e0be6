package milenor;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Does the applet host's part: creates the applet, calls init() and start(), and shows it in a
 * window. The program ends when that window closes.
 */
public class Main {
	public static void main(String[] args) {
		sampDist app = new sampDist();
		app.init();
		app.start();
		Frame frame = new Frame("Sampling Distributions");
		frame.add(app);
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}
}
