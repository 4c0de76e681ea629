package app.forte.ui;

import Tg.B_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.function.l_2;
import app.di.function.p_2;

import gf.A_2;

/**
 * Wraps a call to SearchWidget, forwarding the stored text and callback on every invocation.
 */
public final class SearchFieldContent
implements p_2 {
    public final int changedFlags;
    public final Modifier.Companion modifier;
    public final l_2 onValueChange;
    public final String text;

    public SearchFieldContent(l_2 function1, String string, Modifier.Companion modifierCompanion, int changedFlags) {
        this.onValueChange = function1;
        this.text = string;
        this.modifier = modifierCompanion;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        l_2 function1 = this.onValueChange;
        String string = this.text;
        Modifier.Companion modifierCompanion = this.modifier;
        // The stored flags are passed with bit 1 set; the incoming flags are ignored.
        SearchWidgetKt.SearchWidget(function1, string, modifierCompanion, composer, B_2.t(1 | this.changedFlags));
        return A_2.a;
    }
}
