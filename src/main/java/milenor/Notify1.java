package milenor;

/**
 * The calls that the sample and distribution panels make on the applet when their part is done.
 */
public interface Notify1 {
	void animComplete(int id);
	void distComplete(int id);
}
