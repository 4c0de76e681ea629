package mnp.identification;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Caches the progress-indicator lambda once per class load, so every use shares one instance.
 */
public final class ComposableSingletons {
    public static final ComposableLambda progressIndicator;

    static {
        IdentificationDialogLambda lambda = IdentificationDialogLambda.INSTANCE;
        progressIndicator = new ComposableLambda(-1148366016, lambda, false);
    }
}
