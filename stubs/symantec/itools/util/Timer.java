/*
 * Stand-in for the Symantec itools timer, which no registry serves. It holds only the members that
 * sampDist calls and hands the work on to javax.swing.Timer.
 */
package symantec.itools.util;

import java.awt.event.ActionListener;

public class Timer {
	private final javax.swing.Timer timer;

	public Timer(int delay, boolean repeat) {
		timer = new javax.swing.Timer(delay, null);
		timer.setRepeats(repeat);
	}

	public void addActionListener(ActionListener listener) {
		timer.addActionListener(listener);
	}
}
