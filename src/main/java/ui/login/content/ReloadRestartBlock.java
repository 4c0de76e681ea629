/*
 * Replays LoginContentKt.ActionsColumn with the stored persistent item list, modifier and item
 * click callback when invoked with a Composer. The flag argument passed to invoke is discarded.
 * The stored changed value gets bit 0 set before updateChangedFlags; for example, 2 becomes 3.
 */
package ui.login.content;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;
public final class ReloadRestartBlock implements Function2 {
    /**
     * A persistent list cannot be modified in place, so the captured items stay the same for every
     * replay.
     */
    public final PersistentList items;
    public final Modifier modifier;
    public final Function1 onItemClick;
    public final int changed;

    public ReloadRestartBlock(PersistentList items, Modifier modifier, Function1 onItemClick, int changed) {
        this.items = items;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        LoginContentKt.ActionsColumn(this.items, this.modifier, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
