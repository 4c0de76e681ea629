/*
 * Creates, once at class initialisation, the shared composable wrapper around
 * MessengerPermissionDeniedLambda.INSTANCE that PermissionDeniedLambda type 0 uses as its icon.
 */
package permissiondenied;

import androidx.compose.runtime.internal.ComposableLambdaImpl;


public final class ComposableSingletons {
    public static final ComposableLambdaImpl permissionDeniedLambda;

    static {
        MessengerPermissionDeniedLambda messengerPermissionDeniedLambda = MessengerPermissionDeniedLambda.INSTANCE;
        // The key matches the one that lambda passes to traceEventStart.
        ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-1503452082, false, messengerPermissionDeniedLambda);
        permissionDeniedLambda = composableLambda;
    }
}
