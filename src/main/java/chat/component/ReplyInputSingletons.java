package chat.component;

import composable.ComposableLambda;

/* compiled from: ReplyInput.kt */
public final class ReplyInputSingletons {
    /**
     * One shared lambda instance; the number is its fixed composable key and false marks it
     * non-tracking.
     */
    public static final ComposableLambda lambda1 = new ComposableLambda(1499102322, ReplyInputLambda.INSTANCE, false);
}
