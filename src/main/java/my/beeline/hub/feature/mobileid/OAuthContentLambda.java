/*
 * Composable body for the OAuth error dialog's button area. It renders
 * AlertComposables.AlertButtonsRow, whose content is an OAuthAlertButtons lambda built from the
 * error state and the dismiss callback. When the low two bits of the changed flags equal 2 and the
 * composer is skipping, it jumps to the group end instead of drawing.
 */
package my.beeline.hub.feature.mobileid;

import app.compose3.AlertComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OAuthContentLambda implements Function2 {
    public final MobileIdOAuthViewModel.OAuthState.OAuthError state;
    public final Function0<Unit> onDismiss;

    public OAuthContentLambda(MobileIdOAuthViewModel.OAuthState.OAuthError oAuthError, Function0<Unit> function0) {
        this.state = oAuthError;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-805299573, intValue, -1, "my.beeline.hub.feature.mobileid.OAuthContent.<anonymous>.<anonymous> (MobileIdOAuthActivity.kt:67)");
            }
            AlertComposables.AlertButtonsRow(null, L0.e_2.c(-1014475663, composer, new OAuthAlertButtons(state, onDismiss)), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Both paths return Unit, because Function2 must return a value even though the body
            // only emits UI.
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        composer.skipToGroupEnd();
        Unit unit2 = Unit.INSTANCE;
        return unit2;
    }
}
