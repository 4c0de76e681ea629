package weldetec.services;

import androidx.compose.runtime.internal.ComposableLambda;

public final class WeldeTecServicesSingletons {
    /**
     * Shared across every composition so the back icon lambda is built once, keyed by its group
     * id.
     */
    public static final ComposableLambda backIcon = new ComposableLambda(-507085136, BackButtonLambda.INSTANCE, false);
}
