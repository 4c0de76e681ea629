/*
 * Shows the app bar text of the current screen state as a Text with default styling. The
 * MutableState value is read inside the composable body, so a new state with different app bar
 * text causes this lambda to draw again.
 */
package roaming.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.designsystem.text.TextKt;
import kotlin.jvm.functions.Function2;
import roaming.ConnectedServicesContract;
import kotlin.Unit;

public final class RoamingTitleLambda implements Function2 {

    /**
     * State holder read on every draw. It is not a snapshot taken at construction.
     */
    public final MutableState<ConnectedServicesContract.State> $page;

    public RoamingTitleLambda(MutableState<ConnectedServicesContract.State> mutableState) {
        this.$page = mutableState;
    }

    public final Unit invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(496312263, i, -1, "my.beeline.hub.feature.b2broaming.ui.B2BRoamingScreenContent.<anonymous>.<anonymous>.<anonymous> (B2BRoamingScreenContent.kt:95)");
            }
            // getValue is called here, during composition, and not in the constructor, so the
            // title always matches the latest state. In the view model's initial state this is the
            // translated "roaming" string.
            TextKt.Text(this.$page.getValue().getAppBarText(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
