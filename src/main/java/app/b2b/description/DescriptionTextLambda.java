/*
 * Shows the top bar title from the appBarText of the shared state, or an empty string when that
 * text is null.
 */
package app.b2b.description;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.designsystem.text.TextKt;

import valvono.di.B2BServiceDescriptionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: B2BServiceDescriptionContent.kt */
public final class DescriptionTextLambda implements Function2 {
    public final androidx.compose.runtime.MutableState state;

    public DescriptionTextLambda(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    /**
     * Reading state.getValue() inside the body subscribes this scope to the MutableState, so a new
     * State value recomposes the title.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Number)changedArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1166105475, intValue, -1, "my.beeline.hub.feature.subscription.ui.b2b.description.B2BServiceDescriptionContent.<anonymous>.<anonymous>.<anonymous> (B2BServiceDescriptionContent.kt:74)");
            }
            String appBarText = ((B2BServiceDescriptionView.State) state.getValue()).getAppBarText();
            // Example: a State whose appBarText is null renders Text("") instead of passing null
            // on.
            if (appBarText == null) appBarText = "";
            // Only the text is given; the last mask leaves every other Text parameter at its
            // default.
            TextKt.Text(appBarText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
