package app.ui.shimmer;

import androidx.compose.runtime.m1_2;

import weldetec.services.ServicesTaskRunner;

public final class DefaultLocalsKt {
    /**
     * Composition local whose default comes from a ServicesTaskRunner.
     */
    public static final m1_2 defaultLocal = new m1_2<>(new ServicesTaskRunner(1));
}
