/*
 * Pairs start and stop hooks for a session's lifecycle.
 */
package navigation;

public interface SessionLifecycle {
    void start();

    void stop();
}
