package app.showcase.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ShowcaseHeaderSingletons {
    /**
     * Single shared gear icon lambda, reused so recompositions do not allocate a new one.
     */
    public static final ComposableLambda gearIcon = new ComposableLambda(-1367429073, ShowcaseHeaderLambda.INSTANCE, false);
}
