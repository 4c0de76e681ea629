package lifestyle;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons {
    /**
     * One shared instance, so recomposition always sees the same lambda object under this key.
     */
    public static final ComposableLambda AccountAccessLambda = new ComposableLambda(1904060241, AccountAccessLambdaContent.INSTANCE, false);
}
