package app.queue;

/**
 * A predicate over queued values; true means the value passes.
 */
public interface FilterCallable<T> extends Fe.f_2<T> {
    boolean test(T v);
}
