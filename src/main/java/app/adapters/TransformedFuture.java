/*
 * Chains an AsyncFunction onto an input future. run reads the input's result, applies the function
 * to get an output future, and completes this future from that output through the completer
 * inherited from ChainedFuture. cancel hands its interrupt flag to run through a one-slot queue.
 * run's finally counts down outputCreated so that waiting get calls can move on to outputFuture.
 * Failures of the input, the function or the output become this future's exception, and
 * cancellation of the input or output cancels this future without interruption.
 */
package app.adapters;

import C0.y_2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TransformedFuture<I, O> extends ChainedFuture<O> implements Runnable {
   /**
    * function and inputFuture are cleared in run's finally, so this future stops referencing them
    * after the single run; cancel and get check inputFuture for null.
    */
   public AsyncFunction<? super I, ? extends O> function;
   public Qa.k_2<? extends I> inputFuture;
   /**
    * volatile because run writes it while cancel and get read it from other threads; the output
    * listener sets it back to null, so a later cancel skips a finished output.
    */
   public volatile Qa.k_2<? extends O> outputFuture;
   /**
    * Capacity one: cancel puts its flag here only after delegate.cancel succeeds, which the Future
    * contract allows at most once, so put never waits for space.
    */
   public final LinkedBlockingQueue mayInterruptQueue = new LinkedBlockingQueue<>(1);
   /**
    * Counted down only in run's finally, after outputFuture is set or the run has failed; get
    * waits on it so that it does not read outputFuture before run assigns it.
    */
   public final CountDownLatch outputCreated = new CountDownLatch(1);

   public TransformedFuture(AsyncFunction<? super I, ? extends O> function, Qa.k_2<? extends I> inputFuture) {
      this.function = function;
      inputFuture.getClass();
      this.inputFuture = inputFuture;
   }

   // Takes the next element, retrying on interruption and restoring the interrupt flag afterwards.
   public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
      boolean interrupted = false;
      while (true) {
         Object element;
         try {
            // take blocks until an element arrives; run relies on this to wait for a cancel that
            // has already cancelled delegate but has not yet put its flag.
            element = queue.take();
         } catch (InterruptedException e) {
            interrupted = true;
            continue;
         } catch (Throwable e) {
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
            throw e;
         }
         if (interrupted) {
            Thread.currentThread().interrupt();
         }
         return element;
      }
   }

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning) {
      // Only the call that actually cancels delegate records its flag and passes the cancel on to
      // the input and output futures; later calls return false and do nothing else.
      boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
      boolean interrupted = false;
      if (cancelled) {
         LinkedBlockingQueue queue = this.mayInterruptQueue;
         Boolean value = mayInterruptIfRunning;
         while (true) {
            try {
               // Retries put on interruption and restores the interrupt status once the put
               // succeeds, so an interrupt cannot make the flag go missing.
               queue.put(value);
            } catch (InterruptedException e) {
               interrupted = true;
               continue;
            } catch (Throwable e) {
               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
               throw e;
            }
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
            Future input = this.inputFuture;
            if (input != null) {
               input.cancel(mayInterruptIfRunning);
            }
            Future output = this.outputFuture;
            if (output != null) {
               output.cancel(mayInterruptIfRunning);
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public final O get() throws InterruptedException, ExecutionException {
      // While not done, blocks on each stage in order: the input, the outputCreated latch, then
      // the output. A failed input throws its own ExecutionException here, before the latch is
      // awaited.
      if (!this.delegate.isDone()) {
         Future input = this.inputFuture;
         if (input != null) {
            input.get();
         }
         this.outputCreated.await();
         Future output = this.outputFuture;
         if (output != null) {
            output.get();
         }
      }
      return this.delegate.get();
   }

   @Override
   public final O get(long timeout, TimeUnit unit) throws TimeoutException, ExecutionException, InterruptedException {
      if (!this.delegate.isDone()) {
         // Works in nanoseconds so one budget can shrink across stages; for example, 2 s becomes
         // 2,000,000,000 ns, and if the input takes 0.5 s, 1,500,000,000 ns remain for the latch
         // and the output.
         TimeUnit nanos = TimeUnit.NANOSECONDS;
         if (unit != nanos) {
            timeout = nanos.convert(timeout, unit);
            unit = nanos;
         }
         Future input = this.inputFuture;
         if (input != null) {
            long start = System.nanoTime();
            input.get(timeout, unit);
            // Math.max keeps a negative elapsed reading from enlarging the remaining budget.
            timeout -= Math.max(0L, System.nanoTime() - start);
         }
         long start = System.nanoTime();
         // If the latch does not reach zero in the remaining time, run has not finished creating
         // the output, and this is reported as a TimeoutException.
         if (!this.outputCreated.await(timeout, unit)) {
            throw new TimeoutException();
         }
         timeout -= Math.max(0L, System.nanoTime() - start);
         Future output = this.outputFuture;
         if (output != null) {
            output.get(timeout, unit);
         }
      }
      return this.delegate.get(timeout, unit);
   }

   @Override
   public final void run() {
      try {
         Object input;
         try {
            // A cancelled input cancels this future without interruption; a failed input passes
            // its cause, not the wrapping ExecutionException, to the completer.
            input = K.m_2.b(this.inputFuture);
         } catch (CancellationException e) {
            cancel(false);
            return;
         } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            CallbackToFutureAdapter.Completer<O> completer = this.completer;
            if (completer != null) {
               completer.setException(cause);
            }
            return;
         }
         Qa.k_2<? extends O> output = this.function.apply((I) input);
         this.outputFuture = output;
         // cancel may have run while the function was being applied. In that case the new output
         // is cancelled with the flag that cancel queued, and takeUninterruptibly waits if the
         // flag has not arrived yet.
         if (this.delegate.isCancelled()) {
            output.cancel((Boolean) takeUninterruptibly(this.mayInterruptQueue));
            this.outputFuture = null;
         } else {
            // The listener completes this future with the output's value or cause, turns
            // cancellation of the output into cancel(false), and clears outputFuture in every
            // case.
            output.k0(new Runnable() {
               @Override
               public final void run() {
                  try {
                     ChainedFuture<O> chain = TransformedFuture.this;
                     Object result = K.m_2.b(output);
                     CallbackToFutureAdapter.Completer completer = chain.completer;
                     if (completer != null) {
                        completer.set(result);
                     }
                  } catch (CancellationException e) {
                     TransformedFuture.this.cancel(false);
                  } catch (ExecutionException e) {
                     ChainedFuture<O> chain = TransformedFuture.this;
                     Throwable cause = e.getCause();
                     CallbackToFutureAdapter.Completer completer = chain.completer;
                     if (completer != null) {
                        completer.setException(cause);
                     }
                     return;
                  } finally {
                     TransformedFuture.this.outputFuture = null;
                  }
               }
            }, y_2.l());
         }
      } catch (UndeclaredThrowableException e) {
         // An UndeclaredThrowableException is unwrapped, so the exception it carries becomes this
         // future's failure.
         Throwable cause = e.getCause();
         CallbackToFutureAdapter.Completer<O> completer = this.completer;
         if (completer != null) {
            completer.setException(cause);
         }
         return;
      } catch (Exception e) {
         // Any other Exception, including one thrown by function.apply, fails this future.
         CallbackToFutureAdapter.Completer<O> completer = this.completer;
         if (completer != null) {
            completer.setException(e);
         }
         return;
      } catch (Error e) {
         CallbackToFutureAdapter.Completer<O> completer = this.completer;
         if (completer != null) {
            completer.setException(e);
         }
         return;
      } finally {
         // Runs on every path, including the early returns, so get waiters are released once run
         // ends.
         this.function = null;
         this.inputFuture = null;
         this.outputCreated.countDown();
      }
   }
}
