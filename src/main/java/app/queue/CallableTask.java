/*
 * Marker interface that adds no members to Callable beyond its result type.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface CallableTask<T> extends Callable<T> {
}
