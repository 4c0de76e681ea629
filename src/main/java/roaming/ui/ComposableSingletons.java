/*
 * Holds three shared composable lambdas that are built once, when the class is first loaded. Each
 * nested class is a stateless singleton whose invoke draws one element: a left arrow icon, a
 * circular progress indicator, or a size-20 magnifying-glass icon tinted with the theme's label
 * background colour. The static block wraps each singleton in a ComposableLambdaImpl keyed with
 * the same number that its body passes to traceEventStart. Because of this, the three fields can
 * be passed wherever a composable slot is expected without allocating new lambdas on each use.
 */
package roaming.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import app.designsystem.icons.MagnifyGlassDefaultIcon;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;
import kotlin.jvm.functions.Function2;
import app.theme.colors.MainColors;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import designsystem.icon.IconKt;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import theme.AppThemeKt;

public final class ComposableSingletons {

    /**
     * Draws the left arrow icon; it is built from BodyPreviewLambda.
     */
    public static final ComposableLambda bodyLambda;
    /**
     * Draws the circular progress indicator; it is built from PlaceholderPreviewLambda.
     */
    public static final ComposableLambda placeholderLambda;
    /**
     * Draws the magnifying-glass icon; it is built from TextPreviewLambda.
     */
    public static final ComposableLambda textLambda;

    /**
     * Draws the left-arrow outlined icon and leaves every other Icon argument at its default.
     */
    public static final class BodyPreviewLambda implements Function2 {
        /**
         * Single shared instance. The class keeps no fields, so one copy serves every call.
         */
        public static final BodyPreviewLambda INSTANCE = new BodyPreviewLambda();

        public final Unit invoke(Composer composer, int i) {
            // Draws unless the flags in i report no change while the composer is skipping. In that
            // case the previous output is kept.
            if ((i & 3) != 2 || !composer.getSkipping()) {
                // The trace start and end calls are each guarded by the same check, so they always
                // come in pairs around the body.
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(701295461, i, -1, "my.beeline.hub.feature.b2broaming.ui.ComposableSingletons$B2BRoamingScreenContentKt.lambda$701295461.<anonymous> (B2BRoamingScreenContent.kt:99)");
                }
                IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            } else {
                // Keeps what was drawn before and moves past this group without running the body.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }
    }

    /**
     * Draws a circular progress indicator with all arguments left at their defaults.
     */
    public static final class PlaceholderPreviewLambda implements Function2 {
        public static final PlaceholderPreviewLambda INSTANCE = new PlaceholderPreviewLambda();

        public final Unit invoke(Composer composer, int i) {
            // Uses the same skip rule as BodyPreviewLambda.
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-28159033, i, -1, "my.beeline.hub.feature.b2broaming.ui.ComposableSingletons$B2BRoamingScreenContentKt.lambda$-28159033.<anonymous> (B2BRoamingScreenContent.kt:147)");
                }
                CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }
    }

    /**
     * Draws the magnifying-glass icon at size 20, with a tint read from the current app theme.
     */
    public static final class TextPreviewLambda implements Function2 {
        public static final TextPreviewLambda INSTANCE = new TextPreviewLambda();

        public final Unit invoke(Composer composer, int i) {
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-2024624724, i, -1, "my.beeline.hub.feature.b2broaming.ui.ComposableSingletons$B2BRoamingScreenContentKt.lambda$-2024624724.<anonymous> (B2BRoamingScreenContent.kt:402)");
                }
                Modifier modifier = SearchCountryModifiers.size(Modifier.Companion, 20);
                Painter magnifyGlassDefault = MagnifyGlassDefaultIcon.getMagnifyGlassDefault(composer);
                // The theme read sits in its own replace group. The group must be closed by
                // endReplaceGroup before the Icon call so that the group structure stays balanced.
                composer.startReplaceGroup(-570432651);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                // Reads the MainColors provided through LocalAppColors at this point in the tree,
                // so the tint follows whichever theme encloses the icon.
                MainColors colors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // The modifier carries the size-20 setting, and the tint is the theme's label
                // background colour.
                IconKt.Icon(null, modifier, magnifyGlassDefault, null, colors.getLabel().getBackground(), composer, 54, 8);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }
    }

    static {
        // Each ComposableLambdaImpl is created with the key that its wrapped body also passes to
        // traceEventStart, and it wraps the shared singleton instead of a new object.
        BodyPreviewLambda companion = BodyPreviewLambda.INSTANCE;
        bodyLambda = new ComposableLambdaImpl(701295461, false, companion);
        PlaceholderPreviewLambda companion2 = PlaceholderPreviewLambda.INSTANCE;
        placeholderLambda = new ComposableLambdaImpl(-28159033, false, companion2);
        TextPreviewLambda companion3 = TextPreviewLambda.INSTANCE;
        textLambda = new ComposableLambdaImpl(-2024624724, false, companion3);
    }
}
