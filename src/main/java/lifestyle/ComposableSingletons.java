/*
 * Holds one shared ComposableLambdaImpl whose key matches the trace key used inside
 * AccountAccessLambdaContent.
 */
package lifestyle;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableLambdaImpl AccountAccessLambda = new ComposableLambdaImpl(1904060241, false, AccountAccessLambdaContent.INSTANCE);
}
