/*
 * Recomposition callback that calls UnblockUserSheet again with the dismiss callback, confirm
 * callback, modifier and unblock-sheet localization captured at construction. invoke takes the
 * Composer as its first argument and ignores the second. The callbacks keep their constructor
 * order, so the first one passed in is also the first one passed on.
 */
package app.messenger.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import profilestate.State2;

public final class SecondaryContentLambda implements Function2 {
    public final State2.UnblockSheetLocalization $state;
    public final Function0<Unit> $onConfirm;
    public final Function0<Unit> $onDismiss;
    public final int $$changed;
    public final Modifier $modifier;

    public SecondaryContentLambda(Function0<Unit> function0, Function0<Unit> function02, Modifier modifier, State2.UnblockSheetLocalization unblockSheetLocalization, int i) {
        this.$onDismiss = function0;
        this.$onConfirm = function02;
        this.$modifier = modifier;
        this.$state = unblockSheetLocalization;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        Function0<Unit> $onDismiss = this.$onDismiss;
        Function0<Unit> $onConfirm = this.$onConfirm;
        Modifier $modifier = this.$modifier;
        State2.UnblockSheetLocalization $state = this.$state;
        // Bit 1 is ORed into the stored changed bits before updateChangedFlags, so a stored 4
        // reaches it as 5 and a stored 5 stays 5.
        ProfileScreenKt.UnblockUserSheet($onDismiss, $onConfirm, $modifier, $state, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
