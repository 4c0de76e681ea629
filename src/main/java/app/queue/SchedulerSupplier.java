/*
 * Provides an RxJava Scheduler on demand through its single get method.
 */
package app.queue;

public interface SchedulerSupplier<T> {
    io.reactivex.Scheduler get();
}
