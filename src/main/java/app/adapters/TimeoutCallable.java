/*
 * Fails a CallbackToFutureAdapter completer with a TimeoutException that names the watched future
 * and its time limit. call returns setException's result, which is false when the completer was
 * already completed. It never cancels the future itself.
 */
package app.adapters;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutCallable implements Callable {
   public final CallbackToFutureAdapter.Completer completer;
   public final long timeoutMillis;
   public final ListenableFuture future;

   public TimeoutCallable(CallbackToFutureAdapter.Completer completer, ListenableFuture future, long timeoutMillis) {
      this.completer = completer;
      this.future = future;
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final Object call() {
      StringBuilder message = new StringBuilder();
      message.append("Future[");
      message.append(this.future);
      message.append("] is not done within ");
      message.append(this.timeoutMillis);
      message.append(" ms.");
      // Example: a timeoutMillis of 500 gives the message Future[<future>] is not done within 500
      // ms.
      TimeoutException timeout = new TimeoutException(message.toString());
      return this.completer.setException(timeout);
   }
}
