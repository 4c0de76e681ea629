/*
 * Recomposition callback that redraws SegmentedControl with the items, selected index, selection
 * callback, modifier and flags captured when it was built. Compose calls invoke with a composer,
 * and the second argument is never read. Each call rebuilds the flags from the captured values, so
 * repeated recompositions behave the same.
 */
package app.ui.segmentcontrol;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.collections.immutable.ImmutableList;

public final class SegmentedControlRecompose implements Function2 {
    public final ImmutableList event;
    public final int selectedIndex;
    public final Function1 onItemSelected;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public SegmentedControlRecompose(ImmutableList event, int selectedIndex, Function1 onItemSelected, Modifier modifier, int changed, int defaultFlags) {
        this.event = event;
        this.selectedIndex = selectedIndex;
        this.onItemSelected = onItemSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The low bit is forced on before the flags are passed on. For example, changed 6 becomes
        // 7 and is then given to RecomposeScopeImplKt.updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        // defaultFlags is passed on unchanged, so a parameter that took its default in the first
        // call keeps it on recomposition.
        int defaultFlags = this.defaultFlags;
        SegmentedControlKt.SegmentedControl(this.event, this.selectedIndex, this.onItemSelected, modifier, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
