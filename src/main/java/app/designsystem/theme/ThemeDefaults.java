package app.designsystem.theme;

import androidx.compose.runtime.m1_2;

/**
 * Built once, when the class is first loaded, from a lambda created with selector 4.
 */
public final class ThemeDefaults {
    public static final m1_2 defaultComposition;

    static {
        defaults.DefaultCompositionLambda defaultCompositionLambda = new defaults.DefaultCompositionLambda(4);
        defaultComposition = new m1_2<>(defaultCompositionLambda);
    }
}
