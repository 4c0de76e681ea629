/*
 * Narrows RxJava's Predicate so test can be called without handling a checked exception.
 */
package app.queue;

public interface FilterCallable<T> extends io.reactivex.functions.Predicate<T> {
    boolean test(T v);
}
