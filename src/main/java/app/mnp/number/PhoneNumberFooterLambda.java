/*
 * Composable body that shows the phone number hint text taken from the screen's shared mutable
 * state, using the theme's paragraph label color and body typography. Because state.getValue is
 * read inside the body, this group recomposes whenever that state changes. When the changed flags
 * allow skipping, the text is not redrawn.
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

public final class PhoneNumberFooterLambda implements Function2 {
    public final MutableState state;

    public PhoneNumberFooterLambda(MutableState state) {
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
                ComposerKt.traceEventStart(-1144475272, n, -1, "my.beeline.hub.feature.mnp.number.PhoneNumberScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneNumberScreen.kt:119)");
            }
            List<MaskRule> phoneMasks = PhoneNumberScreenKt.phoneMasks;
            // The value is cast to PhoneNumberComponent.State2, so the holder must contain that
            // type or a ClassCastException is thrown.
            String text = ((PhoneNumberComponent.State2) this.state.getValue()).localization.phoneNumberHint;
            // Color and typography are read through the current composer, so they follow the theme
            // that is in effect at this point of the tree.
            long textColor = AppTheme.colors(realComposer, 0).label.paragraph;
            TextStyle textStyle = AppTheme.typography(realComposer, 0).bodyStyle;
            TextKt.Text(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, realComposer, 0, 0, 49146);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
