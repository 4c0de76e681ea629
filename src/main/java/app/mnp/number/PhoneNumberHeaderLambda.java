/*
 * Composable body for a toolbar title. It reads the toolbar text from the localization in the
 * shared state and draws it with the theme's title style and primary label color. It skips when
 * the changed flags allow, and it wraps its work in trace markers only while tracing is active.
 */
package app.mnp.number;

import androidx.compose.ui.text.TextStyle;

import text.mask.MaskRule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.designsystem.text.TextKt;

import theme.AppTheme;

public final class PhoneNumberHeaderLambda implements Function2 {
    public final MutableState state;

    public PhoneNumberHeaderLambda(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer realComposer = (Composer) o;
        int n = ((Number) o2).intValue();
        if ((n & 0x3) == 2 && realComposer.getSkipping()) {
            realComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The start and end markers use the same tracing check, so they stay paired.
                ComposerKt.traceEventStart(-1144198188, n, -1, "my.beeline.hub.feature.mnp.number.PhoneNumberScreen.<anonymous>.<anonymous> (PhoneNumberScreen.kt:60)");
            }
            // The state must hold a PhoneNumberComponent.State, and reading it here makes this
            // title recompose whenever the state changes.
            String text = ((PhoneNumberComponent.State) this.state.getValue()).getLocalization().getToolbarText();
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(realComposer, 0).getTitleStyle();
            long textColor = AppTheme.INSTANCE.getColors(realComposer, 0).getLabel().getPrimary();
            TextKt.Text(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, realComposer, 0, 0, 49146);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
