/*
 * Keeps the label, value, hint, modifier and two callbacks of an ErrorComponent call. When invoked
 * with a composer, it calls ErrorComponent again with those same values. The second argument of
 * invoke is only cast and is never read.
 */
package app.mnp.number;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhoneNumberContentLambda implements Function2 {
    public final String label;
    public final String value;
    public final Modifier.Companion modifier;
    public final String hint;
    public final Function0 onChange;
    public final Function0 onDone;
    public final int changedFlags;

    public PhoneNumberContentLambda(String label, String value, Modifier.Companion modifier, String hint, Function0 onChange, Function0 onDone, int unused, int changedFlags) {
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.hint = hint;
        this.onChange = onChange;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer realComposer = (Composer) o;
        ((Integer) o2).getClass();
        // Unlike the other wrappers, the recalculated flags start from bit 1 alone and leave out
        // the stored flags, which go in instead as the final argument of ErrorComponent.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        String value = this.value;
        Function0 onDone = this.onDone;
        int changedFlags = this.changedFlags;
        PhoneNumberScreenKt.ErrorComponent(label, value, modifier, hint, onChange, onDone, realComposer, changed, changedFlags);
        return Unit.INSTANCE;
    }
}
