package app.ui.shimmer;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import weldetec.services.ServicesTaskRunner;

public final class DefaultLocalsKt {
    /**
     * Composition local whose default comes from a ServicesTaskRunner.
     */
    public static final StaticProvidableCompositionLocal defaultLocal = new StaticProvidableCompositionLocal<>(new ServicesTaskRunner(1));
}
