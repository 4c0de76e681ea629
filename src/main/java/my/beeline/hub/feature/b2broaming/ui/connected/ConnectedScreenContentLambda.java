/*
 * Composable title for the connected-service top bar. It reads the DetailsStatus held in the
 * captured MutableState and shows its text, with an empty string when the text is null. Because
 * the read happens during composition, a new value in the MutableState triggers recomposition of
 * this title.
 */
package my.beeline.hub.feature.b2broaming.ui.connected;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.designsystem.text.TextKt;

public final class ConnectedScreenContentLambda implements Function2 {
    public final androidx.compose.runtime.MutableState $state;

    public ConnectedScreenContentLambda(androidx.compose.runtime.MutableState state) {
        this.$state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // Skipped only when the low two bits of changed equal 2 and the composer permits skipping.
        // Otherwise the title is read and drawn again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-994734920, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsScreenContent.<anonymous>.<anonymous> (B2BConnectedRoamingServiceDetailsScreenContent.kt:48)");
            }
            // Reading $state here subscribes this group to the state, so only the title recomposes
            // when it changes.
            String text = ((B2BConnectedRoamingServiceDetailsComponent.DetailsStatus) this.$state.getValue()).text;
            // A null text falls back to "", so Text never receives null.
            TextKt.Text(text == null ? "" : text, null, 0L, 0L, null, 0L, null, null, 0L, 1, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
