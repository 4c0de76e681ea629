/*
 * A flow collector that fails on the first value. emit ignores the value and throws the stored
 * Throwable unchecked, so any collection using it ends with that error.
 */
package veldetia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorFlowCollector implements FlowCollector<Object> {
    public final Throwable exception;

    public ErrorFlowCollector(Throwable th) {
        this.exception = th;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        throw ErrorFlowCollector.<RuntimeException>rethrow(this.exception);
    }

    // Throws any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
