/*
 * A window with a centred label saying the population holds no data and an OK button. Pressing OK
 * or closing the window disposes it.
 */
package milenor;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Tells that the population holds no data to sample from.
 */
public class Message extends Frame {
	public Message() {
		super("Message");
		setLayout(new FlowLayout(FlowLayout.CENTER, 20, 20));
		add(new Label("The population holds no data."));
		Button ok = new Button("OK");
		// The constructor never shows the frame, so the caller must make it visible.
		ok.addActionListener(e -> dispose());
		add(ok);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}
}
