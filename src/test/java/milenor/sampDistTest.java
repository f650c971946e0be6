/*
 * Drives sampDist through the same events a user makes. choose selects an item and dispatches its
 * ItemEvent, and click dispatches an ActionEvent. Both are handled on the test's own thread, so
 * results can be read at once. Most tests start from started(), which runs only init, and then
 * read the applet's counters, labels and panels. The AWT buttons and windows these tests create
 * need a display.
 */
package milenor;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * One test for each thing a user does, through sampDist as its init() joins the panels, choices and
 * buttons.
 */
public class sampDistTest {
	/**
	 * Only init runs here: there is no start() call and no frame.
	 */
	static sampDist started() {
		sampDist app = new sampDist();
		app.init();
		return app;
	}

	static void choose(Choice c, int index) {
		// Choice.select fires no ItemEvent by itself, so one is dispatched by hand to reach the
		// applet's listener.
		c.select(index);
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getSelectedItem(), ItemEvent.SELECTED));
	}

	static void click(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static int total(int[] counts) {
		int n = 0;
		for (int c : counts) n += c;
		return n;
	}

	@Test
	public void startShowsUniformPopulationAndEmptyDistributions() throws Exception {
		// Main opens a real window, and the applet is found as the first component of a showing
		// frame.
		Main.main(new String[0]);
		Frame frame = null;
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getComponentCount() > 0 && f.getComponent(0) instanceof sampDist) frame = f;
		assertNotNull(frame);
		sampDist app = (sampDist) frame.getComponent(0);
		try {
			assertEquals("Distribution of Sample Mean, N=2", app.label3.getText());
			assertEquals("Distribution of Sample Mean, N=10", app.label4.getText());
			assertEquals("16.0", Utility.format(app.population1.mean, 2));
			assertEquals("16.0", Utility.format(app.population1.median, 2));
			// sqrt(1088/12) = 9.522, the population sd of the uniform table.
			assertEquals("9.52", Utility.format(app.population1.sd, 2));
			assertFalse(app.distribution1.dataAvailable);
			assertFalse(app.distribution2.dataAvailable);
			BufferedImage img = new BufferedImage(480, 140, BufferedImage.TYPE_INT_RGB);
			app.population1.paint(img.getGraphics());
			// every bin holds the table's peak, so each bar fills the plot
			assertEquals(Color.lightGray.getRGB(), img.getRGB(135, 15));
			assertEquals(Color.lightGray.getRGB(), img.getRGB(455, 15));
		} finally {
			// Done in finally so the window closes even when an assertion fails.
			frame.dispose();
		}
	}

	@Test
	public void choosingNormalShowsItsTableAndClearsDistributions() {
		sampDist app = started();
		// Samples first, so there is something for the change to clear.
		click(app.button3);
		choose(app.choice1, 1);
		assertArrayEquals(app.population1.normalData, app.population1.data);
		assertEquals("16.0", Utility.format(app.population1.mean, 2));
		assertEquals("16.0", Utility.format(app.population1.median, 2));
		assertEquals("5.0", Utility.format(app.population1.sd, 2));
		assertArrayEquals(new int[] {0, 0}, app.reps);
		assertFalse(app.distribution1.dataAvailable);
		assertEquals(0, total(app.distribution2.binData));
	}

	@Test
	public void fiveSamplesAddFiveStatisticsToEachDistribution() {
		sampDist app = started();
		click(app.button3);
		// button3 adds five samples to each distribution.
		assertArrayEquals(new int[] {5, 5}, app.reps);
		assertEquals(5, total(app.distribution1.binData));
		assertEquals(5, total(app.distribution2.binData));
		assertTrue(app.distribution2.dataAvailable);
		click(app.button3);
		assertEquals(10, app.distribution1.reps);
		assertEquals(10, total(app.distribution2.binData));
		// The mean shown is the running sum divided by the reps.
		assertEquals(app.sum[0] / 10, app.distribution1.statMean, 1e-9);
	}

	@Test
	public void tenThousandSamplesGrowTheSharedScaleAndApproachTheTheory() {
		sampDist app = started();
		click(app.button5);
		assertArrayEquals(new int[] {10000, 10000}, app.reps);
		assertEquals(16, app.reps_stat[0], .3);
		// The sd of a mean of N draws is sigma/sqrt(N): 9.52/sqrt(2) = 6.73 and 9.52/sqrt(10) =
		// 3.01.
		assertEquals(9.52 / Math.sqrt(2), app.reps_sd[0], .3);
		assertEquals(9.52 / Math.sqrt(10), app.reps_sd[1], .2);
		int max = Math.max(app.getMaxFreq(app.dist1), app.getMaxFreq(app.dist2));
		// The shared scale is the least multiple of 5 above the larger peak: a peak of 1234 gives
		// 1235, and a peak of 1235 gives 1240.
		assertEquals((int) Math.ceil((max + 1) / 5.0) * 5, app.maxBinHeight);
		assertEquals(app.maxBinHeight, app.distribution1.maxBinHeight);
		assertEquals(app.maxBinHeight, app.distribution2.maxBinHeight);
	}

	@Test
	public void choosingRangeRetitlesClearsAndSamplesRanges() {
		sampDist app = started();
		click(app.button3);
		// Index 1 of choice4 is the range, as the titles show.
		choose(app.choice4, 1);
		assertEquals("Distribution of Sample Range, N=2", app.label3.getText());
		assertEquals("Distribution of Sample Range, N=10", app.label4.getText());
		assertArrayEquals(new int[] {0, 0}, app.reps);
		// a later size for the second distribution keeps the statistic
		choose(app.choice3, 5);
		assertEquals("Distribution of Sample Range, N=25", app.label4.getText());
		click(app.button5);
		// the mean range of two draws from 0..32 is (33*33-1)/(3*33) = 10.99; of 25 draws near 30
		assertEquals(10.99, app.reps_stat[0], .4);
		assertTrue(app.reps_stat[1] > 27);
	}

	@Test
	public void choosingSampleSizesRetitlesClearsAndSamplesThatSize() {
		sampDist app = started();
		click(app.button3);
		choose(app.choice2, 2);
		assertEquals("Distribution of Sample Mean, N=5", app.label3.getText());
		assertArrayEquals(new int[] {0, 0}, app.reps);
		choose(app.choice3, 5);
		assertEquals("Distribution of Sample Mean, N=25", app.label4.getText());
		click(app.button5);
		// 9.52/sqrt(5) = 4.26, and 9.52/sqrt(25) = 1.90.
		assertEquals(9.52 / Math.sqrt(5), app.reps_sd[0], .2);
		assertEquals(9.52 / 5, app.reps_sd[1], .15);
	}

	@Test
	public void resetEmptiesBothDistributions() {
		sampDist app = started();
		click(app.button5);
		// Reset after 10000 samples must zero the counters, sums and tables and clear both panels.
		click(app.button2);
		assertArrayEquals(new int[] {0, 0}, app.reps);
		assertArrayEquals(new double[] {0, 0}, app.sum, 0);
		assertArrayEquals(new double[] {0, 0}, app.sumOfSquares, 0);
		assertEquals(0, total(app.dist1) + total(app.dist2));
		// The scale returns to its starting value of 5.
		assertEquals(5, app.maxBinHeight);
		for (distribution d : new distribution[] {app.distribution1, app.distribution2}) {
			assertEquals(5, d.maxBinHeight);
			assertFalse(d.dataAvailable);
			assertEquals(0, total(d.binData));
		}
	}

	@Test
	public void anEmptyPopulationOpensTheMessageAndSamplesNothing() {
		sampDist app = started();
		app.population1.setCurrentData(app.population1.customData);
		app.population1.updateData();
		// With no counts in the table, sampling opens a Message and adds no reps.
		click(app.button3);
		assertArrayEquals(new int[] {0, 0}, app.reps);
		Message shown = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof Message && f.isShowing()) shown = (Message) f;
		assertNotNull(shown);
		// Closed here so the window does not outlive the test.
		shown.dispose();
		app.population1.setCurrentData(app.population1.skewedData);
		app.population1.updateData();
		// A table loaded afterwards still gets its figures.
		assertEquals("9.0", Utility.format(app.population1.median, 2));
	}
}
