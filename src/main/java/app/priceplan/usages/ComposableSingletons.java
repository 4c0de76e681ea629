/*
 * Wraps the back-arrow body once, statically and non-tracking, so every user shares one composable
 * instance.
 */
package app.priceplan.usages;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableLambdaImpl backArrowIcon;

    static {
        BackArrowIconLambda block = BackArrowIconLambda.INSTANCE;
        backArrowIcon = new ComposableLambdaImpl(1134868675, false, block);
    }
}
