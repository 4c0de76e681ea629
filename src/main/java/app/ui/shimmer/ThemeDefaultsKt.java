/*
 * Static composition local whose default value comes from LazyMethodHolder built with 4.
 */
package app.ui.shimmer;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import permissiondenied.LazyMethodHolder;

public final class ThemeDefaultsKt {
   public static final StaticProvidableCompositionLocal defaultProvider = new StaticProvidableCompositionLocal<>(new LazyMethodHolder(4));
}
