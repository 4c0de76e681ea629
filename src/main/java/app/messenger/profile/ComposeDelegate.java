/*
 * Recomposition callback that composes one of two composables again, using the arguments captured
 * at construction. The constructor that was used fixes kind, so each overload pairs with exactly
 * one branch of invoke. invoke takes the Composer as its first argument and ignores the second,
 * and each branch ORs 1 into the stored changed bits before passing them through
 * updateChangedFlags.
 */
package app.messenger.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import adduser.ItemList;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.fullscreen.dialog.ConnectionWithSuperPowerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import simply.card.JalleVioContract.State2;

public final class ComposeDelegate implements Function2 {
    public final Object $primary;
    public final Function0<Unit> $action;
    public final Object $extra;
    public final Modifier $modifier;
    public final int $$changed;
    // 0 shows the unblock sheet, anything else the super power connection content.
    public final int kind;

    /**
     * Sets kind 0 and stores the second callback in $primary and the localization in $extra, which
     * is how the case 0 casts read them back.
     */
    public ComposeDelegate(Function0<Unit> function0, Function0<Unit> function02, Modifier modifier, State2.UnblockSheetLocalization unblockSheetLocalization, int i) {
        this.kind = 0;
        this.$action = function0;
        this.$primary = function02;
        this.$modifier = modifier;
        this.$extra = unblockSheetLocalization;
        this.$$changed = i;
    }

    /**
     * Sets kind 1 and stores the item list in $primary and a two-argument composable slot in
     * $extra, matching the casts in the default branch.
     */
    public ComposeDelegate(ItemList itemList, Function0<Unit> function0, Function2 function2, Modifier modifier, int i) {
        this.kind = 1;
        this.$primary = itemList;
        this.$action = function0;
        this.$extra = function2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                ProfileScreenKt.UnblockUserSheet(this.$action, (Function0) this.$primary, this.$modifier, (State2.UnblockSheetLocalization) this.$extra, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) p0;
                ConnectionWithSuperPowerKt.SuperPowerConnectionContent((ItemList) this.$primary, this.$action, (Function2) this.$extra, this.$modifier, $composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
