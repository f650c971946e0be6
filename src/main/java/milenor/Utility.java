package milenor;

/**
 * Figures of a 33-bin frequency table, where bin i counts the value i, and of a sample's values.
 */
public class Utility {
	int[] freq = new int[33];
	int total;

	public void setFrequency(int[] f) {
		total = 0;
		for (int i = 0; i < 33; i++) {
			freq[i] = f[i];
			total += f[i];
		}
	}

	public double get_Mean() {
		double s = 0;
		for (int i = 0; i < 33; i++)
			s += i * freq[i];
		return s / total;
	}

	/** The value at sorted position p (from 0) of the table's values. */
	int valueAt(int p) {
		int cum = 0;
		for (int i = 0; i < 33; i++) {
			cum += freq[i];
			if (cum > p) return i;
		}
		return 32;
	}

	public double get_Median() {
		return (valueAt((total - 1) / 2) + valueAt(total / 2)) / 2.0;
	}

	public double get_Range() {
		return valueAt(total - 1) - valueAt(0);
	}

	/** The central moment of the given order, over the total count. */
	double moment(int order) {
		double mean = get_Mean(), s = 0;
		for (int i = 0; i < 33; i++)
			s += freq[i] * Math.pow(i - mean, order);
		return s / total;
	}

	public double get_Variance() {
		return moment(2);
	}

	public double get_SD() {
		return Math.sqrt(get_Variance());
	}

	public double get_Kurtosis() {
		double v = get_Variance();
		return moment(4) / (v * v);
	}

	public static double getMean(int[] values, int n) {
		double s = 0;
		for (int i = 0; i < n; i++)
			s += values[i];
		return s / n;
	}

	public static double getRange(int[] values, int n) {
		int min = values[0], max = values[0];
		for (int i = 1; i < n; i++) {
			if (values[i] < min) min = values[i];
			if (values[i] > max) max = values[i];
		}
		return max - min;
	}

	/**
	 * Rounds x to at most the given number of places, written with a point whatever the locale,
	 * so that Double.valueOf reads it back.
	 */
	public static String format(double x, int decimals) {
		double p = Math.pow(10, decimals);
		return Double.toString(Math.round(x * p) / p);
	}
}
