/*
 * Draws the OTP flow screen inside its activity. It takes the root OTP component from the
 * activity's lazy holder and reads the app's color set from the LocalAppColors composition local.
 * It then passes the component to SimplyOtpRootContent with a modifier built from the level-one
 * surface background and a rectangle shape. The color lookup sits in its own replace group with
 * its own trace section, so those nested start and end calls must stay paired.
 */
package my.beeline.hub.ui.velviViaServices.categories.otp;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;

import graphics.RectangleShapes;

import kotlin.Unit;

import theme.AppThemeKt;

import ui.otp.compose.SimplyOtpRootContentKt;

import my.beeline.hub.ui.beeline_pay_services.categories.otp.routing.SimplyOTPRootComponent;

public final class SimplyOtpContent implements Function2 {
    public final SimplyOtpActivity activity;

    public SimplyOtpContent(SimplyOtpActivity simplyOtpActivity) {
        this.activity = simplyOtpActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(186605877, intValue, -1, "my.beeline.hub.ui.velviViaServices.categories.otp.SimplyOtpActivity.onCreate.<anonymous>.<anonymous> (SimplyOtpActivity.kt:48)");
            }
            // The component is fetched through lazyComponent on every run that is not skipped, and
            // the holder decides whether that creates a new component or reuses one.
            SimplyOTPRootComponent simplyOTPRootComponent = (SimplyOTPRootComponent) this.activity.lazyComponent.getValue();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // consume reads the nearest provided color set, so this body recomposes when a
            // different set is provided above it.
            MainColors mainColors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            SurfaceOnLevelColors surfaceColors = mainColors.getSurface().onLevel.lvl1;
            RectangleShapes.Rectangle rectangleShape = RectangleShapes.RECTANGLE;
            SimplyOtpRootContentKt.SimplyOtpRootContent(simplyOTPRootComponent, BackgroundKt.b(modifierCompanion, surfaceColors.background, rectangleShape), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.a;
    }
}
