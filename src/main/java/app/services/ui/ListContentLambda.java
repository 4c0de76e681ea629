/*
 * Replays one of two list composables as a Compose callback, with kind deciding how the loosely
 * typed fields are cast. Kind 0 re-renders ServicesShowcaseLayout, reading items as a
 * ServicesShowcaseState and state as a Modifier. Any other kind calls
 * DynamicElementsKt.dynamicElementHandler, reading items as a List and state as a composable
 * lambda. Both branches pass content as the first callback, build the changed mask from flags with
 * bit 0 set and forward flags2 as the last int.
 */
package app.services.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.services.model.ServicesShowcaseState;

import identification.DynamicElementsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListContentLambda implements Function2 {
    public final int kind;
    public final Function1 content;
    public final int flags;
    public final int flags2;
    public final Object items;
    public final kotlin.Function modifier;
    public final Object state;

    /**
     * Parameters come in the order items, content, modifier, state, flags, flags2, kind, which
     * differs from the field order above.
     */
    public ListContentLambda(Object items, Function1 content, kotlin.Function modifier, Object state, int flags, int flags2, int kind) {
        this.kind = kind;
        this.items = items;
        this.content = content;
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // For example, flags 4 becomes 5 before updateChangedFlags; the incoming
                // changedObj has no part in it.
                int t = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // For kind 0 the state field holds the Modifier and the modifier field holds the
                // second Function1 callback.
                Modifier modifier = (Modifier) this.state;
                int flags2 = this.flags2;
                ServicesShowcaseLayoutKt.ServicesShowcaseLayout((ServicesShowcaseState) this.items, content, (Function1) this.modifier, modifier, composer, t, flags2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int t = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // For this kind the state field holds a composable lambda and the modifier field
                // holds a Function3.
                androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) this.state;
                int flags2 = this.flags2;
                // Each cast throws ClassCastException if the constructor was given values that
                // lack these types.
                DynamicElementsKt.dynamicElementHandler((List) this.items, content, (Function3) this.modifier, composableLambda, composer, t, flags2);
                return Unit.INSTANCE;
            }
        }
    }
}
