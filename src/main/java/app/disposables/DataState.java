package app.disposables;

/**
 * Represents a disposable resource.
 */
public interface DataState {
    /**
     * Disposes the resource.
     */
    void dispose();
}
