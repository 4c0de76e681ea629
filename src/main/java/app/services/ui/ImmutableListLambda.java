/*
 * Re-renders ServicesShowcaseLayout as a Compose callback with the arguments captured at
 * construction, the same call that kind 0 of ListContentLambda makes. invoke sets bit 0 of flags2
 * to build the changed mask and forwards section as the last int argument.
 */
package app.services.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.services.model.ServicesShowcaseState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImmutableListLambda implements Function2 {
    public final ServicesShowcaseState content;
    public final Function1 modifier;
    public final Function1 flags;
    public final Modifier state;
    public final int flags2;
    /**
     * Never altered by invoke; passed after the composer and the mask.
     */
    public final int section;

    public ImmutableListLambda(ServicesShowcaseState content, Function1 modifier, Function1 flags, Modifier state, int flags2, int section) {
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
        this.state = state;
        this.flags2 = flags2;
        this.section = section;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // OR with 1 turns flags2 6 into 7 and leaves 7 as 7; the incoming changedObj is not used.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1);
        Modifier modifier = this.state;
        int section = this.section;
        // modifier and flags are the two Function1 callbacks, state is the Modifier, section is
        // forwarded unchanged.
        ServicesShowcaseLayoutKt.ServicesShowcaseLayout(this.content, this.modifier, this.flags, modifier, composer, t, section);
        return Unit.INSTANCE;
    }
}
