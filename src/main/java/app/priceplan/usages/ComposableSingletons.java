package app.priceplan.usages;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds a single shared instance of the back icon content, created once when the class loads.
 */
public final class ComposableSingletons {
    public static final ComposableLambdaImpl lambda1;

    static {
        ComposableSingletons$B2BPricePlanUsageContentKt$lambda$1134868675$1 block = ComposableSingletons$B2BPricePlanUsageContentKt$lambda$1134868675$1.INSTANCE;
        // Its key must match the one the lambda passes when tracing.
        lambda1 = new ComposableLambdaImpl(1134868675, false, block);
    }
}
