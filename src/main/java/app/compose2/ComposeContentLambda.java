/*
 * Wraps an OtpBlock call as a two-argument function. Invoking it with a Composer as the first
 * argument renders OtpBlock with the modifier, label, stateHolder and int captured at
 * construction. Only the constructor's first int is kept, as flags.
 */
package app.compose2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class ComposeContentLambda implements Function2 {
    public final String label;
    public final Function1 stateHolder;
    public final Modifier modifier;
    public final int flags;

    public ComposeContentLambda(int message, int onDismiss, Modifier modifier, String label, Function1 stateHolder) {
        this.label = label;
        this.stateHolder = stateHolder;
        this.modifier = modifier;
        this.flags = message;
    }

    @Override
    public Object invoke(Object value, Object change) {
        // The changed flags come from a fixed constant rather than from the second argument, so
        // every call passes the same value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3457);
        // The stored int is passed as the box count and the composer comes from the first invoke
        // argument.
        OtpComponents.OtpBlock(this.modifier, this.label, this.stateHolder, this.flags, (Composer) value, changedFlags);
        return Unit.INSTANCE;
    }
}
