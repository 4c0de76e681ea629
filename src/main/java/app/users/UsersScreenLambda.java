/*
 * Composable slot content for the users screen that shows a full-width invite button only while
 * the observed screen state enables it. The button's label comes from a second, localization
 * state. Its click handler is an InviteRef built around the RootComponent and remembered in the
 * composition. Reading the screen state here makes the slot recompose when the enable flag
 * changes.
 */
package app.users;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.seb.root.RootComponent;
import my.beeline.hub.designsystem.component.buttons.standard.StandardButtonKt;
import functions.ActionRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UsersScreenLambda implements Function2 {
    public final MutableState state;
    public final RootComponent viewModel;
    public final MutableState textState;

    public UsersScreenLambda(MutableState mutableState, RootComponent rootComponent, MutableState mutableState2) {
        this.state = mutableState;
        this.viewModel = rootComponent;
        this.textState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = ((Number) obj2).intValue();
        if ((flags & 3) != 2 || !((Composer) obj).getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(101238943, flags, -1, "my.beeline.hub.feature.seb.screen.users.UsersScreen.<anonymous> (UsersScreen.kt:42)");
            }
            // When the flag is false nothing is emitted, and the localization state is not read.
            if (((RootComponent.State2) this.state.getValue()).isInviteButtonEnabled) {
                // Inside this branch the flag is already true, so the button is always passed as
                // enabled.
                boolean z = ((RootComponent.State2) this.state.getValue()).isInviteButtonEnabled;
                ((Composer) obj).startReplaceableGroup(5004770);
                RootComponent rootComponent = this.viewModel;
                // The handler is rebuilt only on first composition, when the slot is empty, or
                // when a RootComponent that is not equal to the remembered one arrives. Otherwise
                // the same object is reused, so the button keeps a stable callback.
                boolean changed = ((Composer) obj).changed((Object) rootComponent);
                Object rememberedValue = ((Composer) obj).rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new InviteRef(rootComponent);
                    ((Composer) obj).updateRememberedValue(rememberedValue);
                }
                // The remembered value is cast to ActionRef and later to Function0, so InviteRef
                // must be both.
                ActionRef actionRef = (ActionRef) rememberedValue;
                ((Composer) obj).endReplaceableGroup();
                // The modifier pads 16 on every side and then fills the full width.
                StandardButtonKt.InitiumStandardButton(((RootComponent.Localization) this.textState.getValue()).inviteBtnText, (Function0) actionRef, SizeKt.fillMaxWidth(PaddingKt.padding(Modifier.Companion, 16), 1.0f), null, null, z, null, null, null, null, null, (Composer) obj, 384, 0, 2008);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            ((Composer) obj).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
