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
    void addOnTrimMemoryListener(C2.a_2<Integer> listener);

    /**
     * Remove a listener for trim memory events.
     *
     * @param listener The listener to remove.
     */
    void removeOnTrimMemoryListener(C2.a_2<Integer> listener);
}
