/*
 * Holds the arguments of one SnackbarKt.BottomSheet call so that the call can be run again later
 * with whatever Composer is passed to invoke. The constructor captures the slot, the modifier, the
 * action callback and both flag words. invoke replays them in the same order, adds the forced bit
 * to the changed flags and returns Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableCallA implements Function2 {
    public final BottomSheetSlot viewModel;
    public final Modifier modifier;
    public final Function3 onAction;
    public final int changedBits;
    public final int defaultBits;

    public ComposableCallA(BottomSheetSlot bottomSheetSlot, Modifier modifier2,
                           Function3 function3, int i, int i2) {
        this.viewModel = bottomSheetSlot;
        this.modifier = modifier2;
        this.onAction = function3;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is used; the second argument is unboxed and dropped, so a null or
        // non-Integer value there throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BottomSheetSlot bottomSheetSlot = this.viewModel;
        Modifier modifier2 = this.modifier;
        Function3 function3 = this.onAction;
        // The low bit is forced on before updateChangedFlags so the repeated call is marked as forced; for
        // example, changedBits 6 becomes 7.
        int bottomSheetState = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // defaultBits is passed through unchanged in the last position; only the changed word is
        // altered before the call.
        SnackbarKt.BottomSheet(bottomSheetSlot, modifier2, function3, composer, bottomSheetState, this.defaultBits);
        return Unit.INSTANCE;
    }
}
