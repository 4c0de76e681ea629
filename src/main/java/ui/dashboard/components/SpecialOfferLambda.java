/*
 * Content block that loads the special offer's icon from its URL with an image composable, scaled
 * by ContentScale imageScale. The image sits over the primary brand background color in a
 * rectangle shape. BrandColors is read from a composition local inside its own replace group, so a
 * theme change reaches this block.
 */
package ui.dashboard.components;

import app.dashboard.SpecialOffer2;

import app.graphics.RectangleShapes;

import app.scale.ContentScale;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.BackgroundKt;

import app.theme.colors.BrandColors;
import designsystem.colors.ColorGroup;
import designsystem.theme.ThemeLocals;

import kotlin.Unit;

public final class SpecialOfferLambda implements Function2 {
    public final SpecialOffer2.SpecialOfferV1 $offer;

    public SpecialOfferLambda(SpecialOffer2.SpecialOfferV1 specialOfferV1) {
        this.$offer = specialOfferV1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) obj).intValue();
        // Skips only when the low two bits equal 2; a call with the force bit set, such as 3,
        // always loads the image.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1602254574, intValue, -1, "my.beeline.hub.ui.dashboard.components.SpecialOffer.<anonymous> (SpecialOffer.kt:53)");
            }
            // The URL is passed on unchanged, so each new offer object that holds a new URL leads
            // to a new image request.
            String str = this.$offer.iconUrl;
            ContentScale.Companion.ScaleOption scaleOption = ContentScale.Companion.imageScale;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Reading the theme inside its own replace group gives that read a fixed slot,
            // separate from the image call that follows.
            composer2.startReplaceGroup(1200712457);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1200712457, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-brandColors> (InitiumTheme.kt:123)");
            }
            // consume returns the BrandColors provided nearest above this composition, and the
            // cast requires that the local holds a BrandColors.
            BrandColors brandColors = (BrandColors) composer2.consume(ThemeLocals.LocalBrandColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer2.endReplaceGroup();
            // The background comes from the primary scheme of the brand colors, so the image
            // always sits on that color.
            ColorGroup colorGroup = brandColors.scheme.primary;
            RectangleShapes.Rectangle rectangle = RectangleShapes.RECTANGLE;
            coil.compose.c_2.b(str, null, BackgroundKt.b(modifierCompanion, colorGroup.background, rectangle), scaleOption, null, composer2, 1572912, 4024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
