/*
 * Wraps a caller's continuation as a coroutine so the coroutine's result is handed back to that
 * caller. resumeCancellableWith resumes the caller through its interceptor, while afterResume
 * resumes it directly without interception.
 */
package app.coroutines2;

import completion.CompletionStateKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import app.work.Logger2;

import jvm.CoroutineStackFrame;

import runtime.AbstractCoroutine;

public class ContinuationScope<T> extends AbstractCoroutine<T> implements CoroutineStackFrame {

    public final Continuation<T> continuation;

    public ContinuationScope(Continuation continuation, CoroutineContext context) {
        super(context, true, true);
        this.continuation = continuation;
    }

    public void cleanupOnCancel() {
    }

    /**
     * Exposes the caller for stack-frame walking only when the wrapped continuation is itself a
     * frame; any other continuation ends the chain with null.
     */
    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.continuation;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final boolean isReusable() {
        return true;
    }

    // Resumes the intercepted caller continuation with the completion result.
    @Override
    public void resumeCancellableWith(Object obj) {
        Continuation intercepted = Logger2.interceptContinuation(this.continuation);
        DispatchedContinuationKt.resumeCancellableWith(CompletionStateKt.recoverResult(obj), intercepted);
    }

    @Override
    public void afterResume(Object obj) {
        Continuation<T> continuation = this.continuation;
        // recoverResult turns the completion state into the Result form that resumeWith expects.
        continuation.resumeWith(CompletionStateKt.recoverResult(obj));
    }
}
