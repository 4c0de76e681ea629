/*
 * Restart lambda for SelectCityScreen. It keeps the city list, three callbacks, a title, a
 * modifier and the caller's flags. Each invoke passes these back to SelectCityScreen, in
 * constructor order, with the current composer. The int argument of invoke is unboxed and
 * discarded, so only the stored flags count.
 */
package app.forte.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import my.beeline.hub.coredata.models.ImmutableList;

public final class ListContent
implements Function2 {
    public final int changedFlags;
    public final ImmutableList items;
    public final Modifier modifier;
    public final Function1 onDismiss;
    public final Function0 onItemClick;
    public final Function1 onSelect;
    public final String title;

    public ListContent(ImmutableList immutableList, Function1 function1, Function0 function0, Function1 function12, String string, Modifier modifier, int changedFlags) {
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
        // The locals copy the fields in SelectCityScreen's parameter order: items, the first
        // Function1, the Function0, the second Function1, the title, then the modifier.
        ImmutableList immutableList = this.items;
        Function1 function1 = this.onDismiss;
        Function0 function0 = this.onItemClick;
        Function1 function12 = this.onSelect;
        String string = this.title;
        Modifier modifier = this.modifier;
        // The stored flags get the lowest bit ORed in before updateChangedFlags, so 4 becomes 5
        // and 5 stays 5.
        SelectCityScreenKt.SelectCityScreen(immutableList, function1, function0, function12, string, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags));
        return Unit.INSTANCE;
    }
}
