/*
 * Recomposition callback that calls BlockUserSheet again with the dismiss callback, confirm
 * callback, modifier and block-sheet localization captured at construction. invoke takes the
 * Composer as its first argument and ignores the second.
 */
package app.messenger.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import profilestate.State2;

public final class TwoActionContentLambda implements Function2 {
    public final State2.BlockSheetLocalization $state;
    public final Function0<Unit> $onConfirm;
    public final Function0<Unit> $onDismiss;
    public final int $$changed;
    public final Modifier $modifier;

    /**
     * The first callback is kept as $onDismiss and the second as $onConfirm, and invoke passes
     * them to BlockUserSheet in that same order.
     */
    public TwoActionContentLambda(Function0<Unit> function0, Function0<Unit> function02, Modifier modifier, State2.BlockSheetLocalization blockSheetLocalization, int i) {
        this.$onDismiss = function0;
        this.$onConfirm = function02;
        this.$modifier = modifier;
        this.$state = blockSheetLocalization;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        Function0<Unit> $onDismiss = this.$onDismiss;
        Function0<Unit> $onConfirm = this.$onConfirm;
        Modifier $modifier = this.$modifier;
        State2.BlockSheetLocalization $state = this.$state;
        // Bit 1 is ORed into the stored changed bits before updateChangedFlags, so a stored 0
        // reaches it as 1 and a stored 6 as 7.
        ProfileScreenKt.BlockUserSheet($onDismiss, $onConfirm, $modifier, $state, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
