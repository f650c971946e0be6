/*
 * Each test builds its objects directly and checks exact numbers, or numbers within a stated
 * tolerance, worked out by hand.
 */
package milenor;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

/**
 * The rules the panels rest on: the table's figures, the sampling, the running statistics.
 */
public class rulesTest {
	@Test
	public void figuresOfTheTables() {
		population p = new population();
		Utility u = new Utility();
		u.setFrequency(p.uniformData);
		assertEquals(16, u.get_Mean(), 1e-9);
		assertEquals(16, u.get_Median(), 1e-9);
		assertEquals(32, u.get_Range(), 1e-9);
		// The count is the divisor, not count-1, so the uniform 0..32 gives (33²-1)/12 = 1088/12.
		assertEquals(1088 / 12.0, u.get_Variance(), 1e-9);
		// This is plain kurtosis, not excess kurtosis: the discrete uniform's 3 -
		// 6(n²+1)/(5(n²-1)) with n=33.
		assertEquals(3 - 6 * 1090 / (5 * 1088.0), u.get_Kurtosis(), 1e-9);
		u.setFrequency(p.normalData);
		assertEquals(16, u.get_Mean(), 1e-9);
		assertEquals(5, u.get_SD(), .01);
		// the values 2, 5, 9, 9: the median lies between the middle two, the range is 9-2
		int[] f = new int[33];
		f[2] = 1; f[5] = 1; f[9] = 2;
		u.setFrequency(f);
		assertEquals(6.25, u.get_Mean(), 1e-9);
		// With four values, get_Median averages valueAt(1)=5 and valueAt(2)=9.
		assertEquals(7, u.get_Median(), 1e-9);
		assertEquals(7, u.get_Range(), 1e-9);
	}

	@Test
	public void sampleStatisticsUseTheFirstNValues() {
		int[] values = {3, 7, 1, 30};
		// Only the first three values count, giving (3+7+1)/3 and 7-1; the 30 is ignored.
		assertEquals(11 / 3.0, Utility.getMean(values, 3), 1e-9);
		assertEquals(6, Utility.getRange(values, 3), 1e-9);
	}

	@Test
	public void formatRoundsAndReadsBackInAnyLocale() {
		Locale before = Locale.getDefault();
		// German formatting would write a comma. The default locale is restored in finally.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("9.3", Utility.format(9.3, 2));
			assertEquals("0.33", Utility.format(1 / 3.0, 2));
			// 2.675001*100 rounds to 268, so the string reads back as 2.68.
			assertEquals(2.68, Double.valueOf(Utility.format(2.675001, 2)), 0);
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void samplingStaysInTheBinsAndFollowsTheTable() {
		population p = new population();
		p.setData(1);
		double sum = 0;
		for (int k = 0; k < 400; k++)
			for (int v : p.getSampleData(25)) {
				assertTrue(v >= 0 && v <= 32);
				sum += v;
			}
		// 400 samples of 25 make 10000 draws.
		assertEquals(16, sum / 10000, .2);
		int[] two = new int[33];
		two[0] = 1; two[20] = 1;
		p.setCurrentData(two);
		p.updateData();
		boolean[] seen = new boolean[33];
		for (int k = 0; k < 40; k++)
			for (int v : p.getSampleData(25)) {
				assertTrue(v == 0 || v == 20);
				seen[v] = true;
			}
		assertTrue(seen[0] && seen[20]);
	}

	@Test
	public void updateStatAccumulatesMeanAndSampleSD() {
		sampDist app = sampDistTest.started();
		app.updateStat(0, 2, 4, 1);
		assertEquals(2, app.reps_stat[0], 1e-9);
		assertEquals(0, app.reps_sd[0], 0);
		app.updateStat(0, 4, 16, 1);
		assertEquals(3, app.reps_stat[0], 1e-9);
		// The values 2 and 4 give a mean of 3 and an sd of sqrt(2), which is the n-1 form:
		// (1+1)/(2-1).
		assertEquals(Math.sqrt(2), app.reps_sd[0], 1e-9);
	}
}
