package app.callbacks9;

/**
 * Common interface for classes that hold trim memory event listeners.
 */
public interface TrimMemoryListenerOwner {

    /**
     * Add a new listener for trim memory events.
     *
     * @param listener The listener to register.
     */
    void addOnTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);

    /**
     * Remove a listener for trim memory events.
     *
     * @param listener The listener to remove.
     */
    void removeOnTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);
}
