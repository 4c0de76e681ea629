/*
 * Keeps the arguments of an earlier composable call and repeats that call on invoke, choosing the
 * target by kind. Kind 0 casts content to a PinViewModel and the second object to a Modifier, then
 * calls PinScreen. Any other kind casts them to a registration result state and a Function1, then
 * calls RegistrationResultScreen. Pairing the wrong kind with the stored objects fails with a
 * ClassCastException.
 */
package pin;

import androidx.compose.runtime.RecomposeScopeImplKt;

import my.beeline.hub.features.ls_router.ui.screens.RegistrationResultScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.features.ls_router.ui.ObteTecViewModel;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class DialogContentLambda implements Function2 {

    public final int changedFlags;
    public final Object content;
    public final Object modifier;
    public final int kind;

    public DialogContentLambda(Object content, int changedFlags, Object modifier, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Composer realComposer = (Composer) o;
        ((Integer) o2).getClass();
        switch (kind) {
            case 0:
                // Bit 1 is ORed into the stored flags before they are recalculated for the
                // repeated call.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PinScreenKt.PinScreen((PinViewModel) content, (Modifier) modifier, realComposer, changed, 0);
                return Unit.INSTANCE;
            default:
                final int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RegistrationResultScreenKt.RegistrationResultScreen((ObteTecViewModel.ObteTecState) content, (kotlin.jvm.functions.Function1) modifier, null, realComposer, changed1, 4);
        }
        return Unit.INSTANCE;
    }
}
