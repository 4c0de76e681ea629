package app.forte.ui;

import Tg.B_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.function.a_2;
import app.di.function.l_2;
import app.di.function.p_2;

import gf.A_2;

import my.beeline.hub.coredata.models.ImmutableList;

/**
 * Wraps a call to SelectCityScreen, forwarding the values captured at construction.
 */
public final class ListContent
implements p_2 {
    public final int changedFlags;
    public final ImmutableList items;
    public final Modifier modifier;
    public final l_2 onDismiss;
    public final a_2 onItemClick;
    public final l_2 onSelect;
    public final String title;

    public ListContent(ImmutableList immutableList, l_2 function1, a_2 function0, l_2 function12, String string, Modifier modifier, int changedFlags) {
        this.items = immutableList;
        this.onDismiss = function1;
        this.onItemClick = function0;
        this.onSelect = function12;
        this.title = string;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        ImmutableList immutableList = this.items;
        l_2 function1 = this.onDismiss;
        a_2 function0 = this.onItemClick;
        l_2 function12 = this.onSelect;
        String string = this.title;
        Modifier modifier = this.modifier;
        // The argument order must match the constructor mapping: onDismiss and onSelect are both
        // one-argument callbacks, so swapping them would still compile. The stored flags are
        // passed with bit 1 set.
        SelectCityScreenKt.SelectCityScreen(immutableList, function1, function0, function12, string, modifier, composer, B_2.t(1 | this.changedFlags));
        return A_2.a;
    }
}
