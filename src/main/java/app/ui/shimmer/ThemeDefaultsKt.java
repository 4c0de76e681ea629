package app.ui.shimmer;

import androidx.compose.runtime.m1_2;

import permissiondenied.LazyMethodHolder;

public final class ThemeDefaultsKt {
   /**
    * Composition local whose default comes from LocalProviderFactory variant 4.
    */
   public static final m1_2 defaultProvider = new m1_2<>(new LazyMethodHolder(4));
}
