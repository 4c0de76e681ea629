/*
 * Declares how failures are reported: by TransferResult code, as a raw throwable, or as text built
 * from a throwable.
 */
package app.lifecycle3;

import android.content.Context;

import app.phone.TransferResult;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import my.beeline.hub.utils.Event;

public interface ErrorReporter {

    public final class ErrorReporterDefaults {

        /**
         * Lets callers without a specific code report a generic failure in one call.
         */
        public static void reportGenericError(ErrorReporter errorReporter, Context context) {
            errorReporter.reportError(context, TransferResult.GENERIC_ERROR);
        }
    }

    String describeError(Throwable th);

    void reportError(Context context, TransferResult transferResult);

    void reportThrowable(Context context, Throwable th, boolean z);

    /**
     * Implementations that don't override this give a flow that completes without emitting.
     */
    default Flow<Event<Boolean>> getIsAppOverdueAsFlow() {
        return FlowKt.emptyFlow();
    }
}
