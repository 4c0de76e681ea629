/*
 * Restart lambda for AddressPopulatedItem. It keeps an item list, a Modifier.Companion, a
 * selection callback and two ints. Each invoke calls AddressPopulatedItem with these and the
 * supplied composer, then returns Unit. The int argument of invoke is unboxed and ignored.
 */
package app.forte.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import my.beeline.hub.coredata.models.ImmutableList;

public final class SelectableListContent
implements Function2 {
    public final int changedFlags;
    public final ImmutableList items;
    public final Modifier.Companion modifier;
    public final Function1 onSelect;
    public final int selectedIndex;

    public SelectableListContent(ImmutableList immutableList, Modifier.Companion modifierCompanion, Function1 function1, int selectedIndex, int changedFlags) {
        this.items = immutableList;
        this.modifier = modifierCompanion;
        this.onSelect = function1;
        this.selectedIndex = selectedIndex;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number) object2).intValue();
        ImmutableList immutableList = this.items;
        Modifier.Companion modifierCompanion = this.modifier;
        Function1 function1 = this.onSelect;
        // The fifth argument is selectedIndex with the lowest bit ORed in and then passed through
        // updateChangedFlags, so 2 becomes 3. changedFlags goes unchanged as the last argument.
        AddressPopulatedItemKt.AddressPopulatedItem(immutableList, modifierCompanion, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.selectedIndex), this.changedFlags);
        return Unit.INSTANCE;
    }
}
