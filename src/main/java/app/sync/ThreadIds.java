/*
 * Returns the numeric id of the thread that calls currentThreadId.
 */
package app.sync;

public final class ThreadIds {
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
