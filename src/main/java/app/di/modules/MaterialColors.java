/*
 * Provides color-scheme lookups for composables through two composition locals that are built once
 * in the static initializer. contentColorFor reads the current SchemeColors from colorSchemeLocal,
 * matches a background color against the scheme's roles and returns the paired foreground, falling
 * back to the ambient content color. schemeColorFor maps a ColorRole to its scheme field without
 * touching composition, and tokenColor combines the local lookup with that mapping.
 * contentColorFor and tokenColor must run inside composition because they consume locals from the
 * given Composer.
 */
package app.di.modules;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import ui.theme.ColorRole;
import graphics.Color2;

public final class MaterialColors {
    /**
     * Holds the active SchemeColors. Its default comes from DefaultsProvider(0) when nothing is
     * provided above the caller.
     */
    public static final StaticProvidableCompositionLocal colorSchemeLocal;
    /**
     * Its default comes from IndexedSupplier index 0.
     */
    public static final StaticProvidableCompositionLocal contentColorLocal;

    static {
        DefaultsProvider defaultsProvider = new DefaultsProvider(0);
        colorSchemeLocal = new StaticProvidableCompositionLocal<>(defaultsProvider);
        IndexedSupplier indexedSupplier = new IndexedSupplier(0);
        contentColorLocal = new StaticProvidableCompositionLocal<>(indexedSupplier);
    }

    /**
     * j is a packed color compared with Color2.colorEquals. i is the caller's changed flags and is
     * used only for the trace event.
     */
    public static final long contentColorFor(long j, Composer composer, int i) {
        long onSurface;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(509589638, i, -1, "androidx.compose.material3.contentColorFor (ColorScheme.kt:1070)");
        }
        // The group opened here is closed just before the return. No path returns early, so the
        // group start and end always pair.
        composer.startReplaceableGroup(89374938);
        if (ComposerKt.isTraceInProgress()) {
            // This inner trace span covers only the scheme lookup and is closed right after
            // consume, before the outer span ends.
            ComposerKt.traceEventStart(-561618718, 6, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:122)");
        }
        SchemeColors schemeColors = (SchemeColors) composer.consume(colorSchemeLocal);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The checks run in a fixed order and the first match wins. For example, if primary and
        // secondary hold the same value, onPrimary is returned.
        if (Color2.colorEquals(j, schemeColors.primary)) {
            onSurface = schemeColors.onPrimary;
        } else if (Color2.colorEquals(j, schemeColors.secondary)) {
            onSurface = schemeColors.onSecondary;
        } else if (Color2.colorEquals(j, schemeColors.tertiary)) {
            onSurface = schemeColors.onTertiary;
        } else if (Color2.colorEquals(j, schemeColors.background)) {
            onSurface = schemeColors.onBackground;
        } else if (Color2.colorEquals(j, schemeColors.error)) {
            onSurface = schemeColors.onError;
        } else if (Color2.colorEquals(j, schemeColors.primaryContainer)) {
            onSurface = schemeColors.onPrimaryContainer;
        } else if (Color2.colorEquals(j, schemeColors.secondaryContainer)) {
            onSurface = schemeColors.onSecondaryContainer;
        } else if (Color2.colorEquals(j, schemeColors.tertiaryContainer)) {
            onSurface = schemeColors.onTertiaryContainer;
        } else if (Color2.colorEquals(j, schemeColors.errorContainer)) {
            onSurface = schemeColors.onErrorContainer;
        } else if (Color2.colorEquals(j, schemeColors.inverseSurface)) {
            // Inverse surface pairs with inverseOnSurface, not with onSurface.
            onSurface = schemeColors.inverseOnSurface;
        } else {
            // Surface, surfaceBright, surfaceDim and every surfaceContainer level map to
            // onSurface, and surfaceVariant maps to onSurfaceVariant. Each fixed color and its dim
            // form map to onPrimaryFixed, onSecondaryFixed or onTertiaryFixed. A color matching no
            // role yields Color2.Unspecified, which the next check replaces.
            onSurface = !Color2.colorEquals(j, schemeColors.surface) ? Color2.colorEquals(j, schemeColors.surfaceVariant) ? schemeColors.onSurfaceVariant : (Color2.colorEquals(j, schemeColors.surfaceBright) || Color2.colorEquals(j, schemeColors.surfaceContainer) || Color2.colorEquals(j, schemeColors.surfaceContainerHigh) || Color2.colorEquals(j, schemeColors.surfaceContainerHighest) || Color2.colorEquals(j, schemeColors.surfaceContainerLow) || Color2.colorEquals(j, schemeColors.surfaceContainerLowest) || Color2.colorEquals(j, schemeColors.surfaceDim)) ? schemeColors.onSurface : (Color2.colorEquals(j, schemeColors.primaryFixed) || Color2.colorEquals(j, schemeColors.primaryFixedDim)) ? schemeColors.onPrimaryFixed : (Color2.colorEquals(j, schemeColors.secondaryFixed) || Color2.colorEquals(j, schemeColors.secondaryFixedDim)) ? schemeColors.onSecondaryFixed : (Color2.colorEquals(j, schemeColors.tertiaryFixed) || Color2.colorEquals(j, schemeColors.tertiaryFixedDim)) ? schemeColors.onTertiaryFixed : Color2.Unspecified : schemeColors.onSurface;
        }
        // 16L is the unspecified color; fall back to the current content color
        if (onSurface == 16L) {
            // The ambient content color is read only when no role matched, so a matched role wins
            // over any provided content color.
            onSurface = ((Color2) composer.consume(ContentColorLocals.LocalContentColor)).value;
        }
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return onSurface;
    }

    /**
     * This is a pure field lookup that can run outside composition. A null role throws
     * NullPointerException from the enum switch, and any constant not listed throws
     * NoWhenBranchMatchedException.
     */
    public static final long schemeColorFor(SchemeColors schemeColors, ColorRole colorRole) {
        switch (colorRole) {
            case Background: return schemeColors.background;
            case Error: return schemeColors.error;
            case ErrorContainer: return schemeColors.errorContainer;
            case InverseOnSurface: return schemeColors.inverseOnSurface;
            case InversePrimary: return schemeColors.inversePrimary;
            case InverseSurface: return schemeColors.inverseSurface;
            case OnBackground: return schemeColors.onBackground;
            case OnError: return schemeColors.onError;
            case OnErrorContainer: return schemeColors.onErrorContainer;
            case OnPrimary: return schemeColors.onPrimary;
            case OnPrimaryContainer: return schemeColors.onPrimaryContainer;
            case OnSecondary: return schemeColors.onSecondary;
            case OnSecondaryContainer: return schemeColors.onSecondaryContainer;
            case OnSurface: return schemeColors.onSurface;
            case OnSurfaceVariant: return schemeColors.onSurfaceVariant;
            case SurfaceTint: return schemeColors.surfaceTint;
            case OnTertiary: return schemeColors.onTertiary;
            case OnTertiaryContainer: return schemeColors.onTertiaryContainer;
            case Outline: return schemeColors.outline;
            case OutlineVariant: return schemeColors.outlineVariant;
            case Primary: return schemeColors.primary;
            case PrimaryContainer: return schemeColors.primaryContainer;
            case Scrim: return schemeColors.scrim;
            case Secondary: return schemeColors.secondary;
            case SecondaryContainer: return schemeColors.secondaryContainer;
            case Surface: return schemeColors.surface;
            case SurfaceVariant: return schemeColors.surfaceVariant;
            case SurfaceBright: return schemeColors.surfaceBright;
            case SurfaceContainer: return schemeColors.surfaceContainer;
            case SurfaceContainerHigh: return schemeColors.surfaceContainerHigh;
            case SurfaceContainerHighest: return schemeColors.surfaceContainerHighest;
            case SurfaceContainerLow: return schemeColors.surfaceContainerLow;
            case SurfaceContainerLowest: return schemeColors.surfaceContainerLowest;
            case SurfaceDim: return schemeColors.surfaceDim;
            case Tertiary: return schemeColors.tertiary;
            case TertiaryContainer: return schemeColors.tertiaryContainer;
            case PrimaryFixed: return schemeColors.primaryFixed;
            case PrimaryFixedDim: return schemeColors.primaryFixedDim;
            case OnPrimaryFixed: return schemeColors.onPrimaryFixed;
            case OnPrimaryFixedVariant: return schemeColors.onPrimaryFixedVariant;
            case SecondaryFixed: return schemeColors.secondaryFixed;
            case SecondaryFixedDim: return schemeColors.secondaryFixedDim;
            case OnSecondaryFixed: return schemeColors.onSecondaryFixed;
            case OnSecondaryFixedVariant: return schemeColors.onSecondaryFixedVariant;
            case TertiaryFixed: return schemeColors.tertiaryFixed;
            case TertiaryFixedDim: return schemeColors.tertiaryFixedDim;
            case OnTertiaryFixed: return schemeColors.onTertiaryFixed;
            case OnTertiaryFixedVariant: return schemeColors.onTertiaryFixedVariant;
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Two trace spans are started here and closed in reverse order, the inner one right after the
     * scheme is consumed.
     */
    public static final long tokenColor(ColorRole colorRole, Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-810780884, 6, -1, "androidx.compose.material3.<get-value> (ColorScheme.kt:1487)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-561618718, 6, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:122)");
        }
        SchemeColors schemeColors = (SchemeColors) composer.consume(colorSchemeLocal);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        long jSchemeColorFor = schemeColorFor(schemeColors, colorRole);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return jSchemeColorFor;
    }
}
