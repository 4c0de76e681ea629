/*
 * Holds one static composition local whose default value comes from a DefaultCompositionLambda,
 * and the class creates it when it loads.
 */
package app.designsystem.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class ThemeDefaults {
    public static final ProvidableCompositionLocal defaultComposition;

    static {
        defaults.DefaultCompositionLambda defaultCompositionLambda = new defaults.DefaultCompositionLambda(4);
        defaultComposition = new StaticProvidableCompositionLocal<>(defaultCompositionLambda);
    }
}
