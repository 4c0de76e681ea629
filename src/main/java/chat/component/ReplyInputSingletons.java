/*
 * Holds one shared ComposableLambdaImpl wrapping ReplyInputLambda.INSTANCE, created once when the
 * class loads and not tracked.
 */
package chat.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/* compiled from: ReplyInput.kt */
public final class ReplyInputSingletons {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(1499102322, false, ReplyInputLambda.INSTANCE);
}
