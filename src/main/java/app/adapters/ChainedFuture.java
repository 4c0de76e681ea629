/*
 * Adapts a ListenableFuture so that a CallbackToFutureAdapter completer can produce its result, or
 * so that it forwards to an existing future. Every Future and listener method forwards to
 * delegate. cancel and both get methods stay overridable for subclasses such as TransformedFuture,
 * while isCancelled, isDone and addListener are final. The no-argument constructor creates
 * delegate itself and keeps the completer, which is how subclasses complete the future. Instances
 * built from an existing future leave completer null.
 */
package app.adapters;

import androidx.core.util.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ChainedFuture<V> implements ListenableFuture<V> {
   /**
    * Set once by attachCompleter in the no-argument constructor and null for wrapped futures, so
    * code that completes through it must check for null first.
    */
   public CallbackToFutureAdapter.Completer<V> completer;
   public final ListenableFuture<V> delegate;

   public ChainedFuture(ListenableFuture<V> future) {
      // Calling getClass() on a null argument throws NullPointerException, so a null future is
      // rejected here.
      future.getClass();
      this.delegate = future;
   }

   public static <V> ChainedFuture<V> wrap(ListenableFuture<V> future) {
      // Returning an existing ChainedFuture unchanged avoids wrapping a wrapper.
      if (future instanceof ChainedFuture) {
         return (ChainedFuture<V>) future;
      }
      return new ChainedFuture<>(future);
   }

   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      return this.delegate.cancel(mayInterruptIfRunning);
   }

   @Override
   public V get() throws InterruptedException, ExecutionException {
      return this.delegate.get();
   }

   @Override
   public final boolean isCancelled() {
      return this.delegate.isCancelled();
   }

   @Override
   public final boolean isDone() {
      return this.delegate.isDone();
   }

   @Override
   public final void addListener(Runnable listener, Executor executor) {
      this.delegate.addListener(listener, executor);
   }

   @Override
   public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }

   public ChainedFuture() {
      // CallbackToFutureAdapter.getFuture calls attachCompleter before it returns, so completer is
      // set by the time the constructor ends; the returned string becomes the future's debug tag,
      // e.g. FutureChain[<this.toString()>].
      this.delegate = CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<V>() {
         @Override
         public final Object attachCompleter(CallbackToFutureAdapter.Completer<V> completer) {
            ChainedFuture<V> chain = ChainedFuture.this;
            // Throws IllegalStateException if a completer was already attached.
            Preconditions.checkState(chain.completer == null, "The result can only set once!");
            chain.completer = completer;
            StringBuilder description = new StringBuilder();
            description.append("FutureChain[");
            description.append(chain);
            description.append("]");
            return description.toString();
         }
      });
   }
}
