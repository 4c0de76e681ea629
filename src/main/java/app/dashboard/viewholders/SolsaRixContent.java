/*
 * Composable content lambda that draws the image of a version-1 offer. It takes the offer's image
 * URL, the default scale preset, and the decorative accent color from the app colors composition
 * local. It passes these to c_2.b together with a modifier that puts that accent behind a
 * rectangle shape. When the parent reports no change and the composer allows skipping, the body is
 * skipped. Trace start and end calls run only while a trace is in progress.
 */
package app.dashboard.viewholders;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import designsystem.ThemeLocals;

import kotlin.jvm.functions.Function2;

import imagescale.ImageScale;

import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix;

import theme.AppThemeKt;
import app.theme.colors.MainColors;
import app.theme.colors.DecorativeColors;

import shapes.RectangleShapes;

import kotlin.Unit;

public final class SolsaRixContent implements Function2 {
    public final SolsaRix.OfferV1 $offer;

    public SolsaRixContent(SolsaRix.OfferV1 offer) {
        this.$offer = offer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the mask equal 2 only when nothing changed. Example: a mask of 6
        // gives 6 & 3 = 2, so the body is skipped if getSkipping is true; a mask of 1 gives 1, so
        // the body always runs.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2142141356, intValue, -1, "my.beeline.hub.ui.main.dashboard.viewholders.SolsaRixV1.<anonymous> (SolsaRixViewHolder.kt:70)");
            }
            String imageUrl = this.$offer.offer.imageUrl;
            ImageScale.Presets.Preset contentScale = ImageScale.Presets.defaultScale;
            Modifier.Companion modifier = Modifier.Companion;
            // Theme colors are read inside their own replace group.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // consume reads the current value of the colors composition local, so a change to that
            // local recomposes this block.
            MainColors colors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The replace group opened above must be closed before the image call, to keep the
            // composer's groups balanced.
            composer.endReplaceGroup();
            DecorativeColors decorativeColors = colors.getDecorative().decorativeColors;
            RectangleShapes.Rectangle rectangle = RectangleShapes.rectangle;
            // The background modifier is built on the empty Modifier companion, so the accent
            // rectangle is the only modifier applied.
            coil.compose.c_2.b(imageUrl, null, BackgroundKt.background(modifier, decorativeColors.accent, rectangle), contentScale, null, composer, 1572912, 4024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what this group emitted last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
