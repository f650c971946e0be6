package milenor;

/**
 * The call a Ball makes on its owner when it has landed, so the next one starts.
 */
public interface Notify {
	void startNewBall();
}
