package app.devicedata;

/**
 * Implemented by a Context (an activity) that wants to be told a boolean outcome from header UI:
 * ContextDisposable and SimplyFunction check the context with instanceof and call handle; other
 * contexts are left alone.
 */
public interface HandlerEntry {
    void handle(boolean value);
}
