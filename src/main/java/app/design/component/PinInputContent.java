/*
 * Deferred call to AccountNumberTextField: the constructor stores the value, change callback,
 * modifier, title, description and two flag words, and invoke replays the call on the Composer it
 * is given.
 */
package app.design.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinInputContent implements Function2 {
    public final String value;

    public final Function1 onValueChange;

    public final Modifier modifier;

    public final String title;

    public final String description;

    public final int flags;

    public final int extraFlags;

    public PinInputContent(String str, Function1 onValueChange, Modifier modifier, String str2, String str3, int flags, int extraFlags) {
        this.value = str;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.title = str2;
        this.description = str3;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // As in the other content classes, bit 0 is set on the stored flags before
        // updateChangedFlags derives the flags for this replay.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String str = this.value;
        Function1 onValueChange = this.onValueChange;
        Modifier modifier = this.modifier;
        // ExtraFlags goes through untouched while flags is transformed, so the two words must not
        // be swapped when editing the call.
        AccountNumberTextField.AccountNumberTextField(str, onValueChange, modifier, this.title, this.description, composer, iUpdateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
