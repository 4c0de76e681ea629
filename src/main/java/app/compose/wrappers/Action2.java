package app.compose.wrappers;

/**
 * A no-argument callback with no result.
 */
public interface Action2 {
	void run();
}
