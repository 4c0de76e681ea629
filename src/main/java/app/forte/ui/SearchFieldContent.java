/*
 * Restart lambda for SearchWidget. It holds a value-change callback, the current text, a
 * Modifier.Companion and the caller's flags, and calls SearchWidget with these and the supplied
 * composer each time it is invoked. The second invoke argument is unboxed but unused.
 */
package app.forte.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SearchFieldContent
implements Function2 {
    public final int changedFlags;
    public final Modifier.Companion modifier;
    public final Function1 onValueChange;
    public final String text;

    public SearchFieldContent(Function1 function1, String string, Modifier.Companion modifierCompanion, int changedFlags) {
        this.onValueChange = function1;
        this.text = string;
        this.modifier = modifierCompanion;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        Function1 function1 = this.onValueChange;
        String string = this.text;
        Modifier.Companion modifierCompanion = this.modifier;
        // The lowest bit is forced on before updateChangedFlags, so stored flags of 2 become 3.
        SearchWidgetKt.SearchWidget(function1, string, modifierCompanion, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags));
        return Unit.INSTANCE;
    }
}
