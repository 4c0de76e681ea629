package permissiondenied;

import composelambda.ComposableLambda;

/**
 * Shared composable lambdas created once when the class loads.
 */
public final class ComposableSingletons {
    public static final ComposableLambda permissionDeniedLambda;

    static {
        MessengerPermissionDeniedLambda messengerPermissionDeniedLambda = MessengerPermissionDeniedLambda.INSTANCE;
        ComposableLambda composableLambda = new ComposableLambda(-1503452082, messengerPermissionDeniedLambda, false);
        permissionDeniedLambda = composableLambda;
        PermissionDeniedContentLambda permissionDeniedContentLambda = PermissionDeniedContentLambda.INSTANCE;
        // This second lambda is built but not stored in any field.
        new ComposableLambda(1710206236, permissionDeniedContentLambda, false);
    }
}
