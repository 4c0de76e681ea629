/*
 * Draws the app bar title. It reads the current InviteContactComponent.Localization from nameState
 * and shows its getAppBarTitle() as text, inside the usual skip check and tracing bracket.
 * AddUserScreenLambda passes it as the first argument of InitiumTopAppBar.
 */
package adduser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.designsystem.text.TextKt;

import kotlin.jvm.functions.Function2;

import app.seb.invite.InviteContactComponent;

import kotlin.Unit;

public final class AddUserNameStateLambda implements Function2 {
    /**
     * Read on every run of invoke, so the title follows the latest Localization. The held value
     * must be an InviteContactComponent.Localization or the cast throws.
     */
    public final MutableState nameState;

    public AddUserNameStateLambda(MutableState nameState) {
        this.nameState = nameState;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) value).intValue();
        // When the low two bits of the flags are 2 and the composer is skipping, the earlier title
        // stays; for example, 2 & 3 = 2.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1396944395, intValue, -1, "my.beeline.hub.feature.seb.screen.adduser.AddUserScreen.<anonymous>.<anonymous> (AddUserScreen.kt:46)");
            }
            TextKt.Text(((InviteContactComponent.Localization) this.nameState.getValue()).getAppBarTitle(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
