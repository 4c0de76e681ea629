/*
 * Composable body for the OTP toolbar title. On each run it reads the current OtpComponent.State
 * from the shared MutableState. It takes the toolbar text from that state's localization and draws
 * it with the theme's title style and primary label colour. Because the state is read during
 * composition, writing a new value to it makes this body run again. The usual skip check on the
 * low two change bits comes first.
 */
package app.feature.otp;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.theme.colors.LabelColors;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.designsystem.text.TextKt;

import theme.AppTheme;

public final class OtpToolbarTitle implements Function2 {
    public final MutableState state;

    public OtpToolbarTitle(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2037894976, changed, -1, "my.beeline.hub.feature.mnp.otp.OtpScreen.<anonymous>.<anonymous> (OtpScreen.kt:49)");
            }
            // The cast requires the MutableState to hold an OtpComponent.State; any other value
            // throws a ClassCastException.
            OtpComponent.State.Localization localization = ((OtpComponent.State) state.getValue()).getLocalization();
            TextStyle titleStyle = AppTheme.INSTANCE.getTypography(composer, 0).getTitle();
            LabelColors labelColors = AppTheme.INSTANCE.getColors(composer, 0).getLabel();
            // Text gets the title style and the primary label color. Mask 49146 leaves all other
            // parameters at their defaults.
            TextKt.Text(localization.getToolbarText(), null, labelColors.getPrimary(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 49146);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
