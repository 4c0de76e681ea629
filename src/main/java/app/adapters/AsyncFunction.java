/*
 * Maps an input to a ListenableFuture result; apply may throw any Exception.
 */
package app.adapters;

import com.google.common.util.concurrent.ListenableFuture;

@FunctionalInterface
public interface AsyncFunction<I, O> {
   ListenableFuture<O> apply(I input) throws Exception;
}
