/*
 * Stores the arguments of BorrowMoneyInfoScreenKt.IconText along with the caller's changed and
 * defaults values, and replays that call when invoked with a Composer. The flag argument passed to
 * invoke is ignored. The stored changed value, with bit 0 set, goes through updateChangedFlags,
 * and defaults is passed as is.
 */
package borrowmoney;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SecondaryScreenRestartBlock implements Function2 {
    public final BorrowMoneyViewModel.BorrowMoneyIcon icon;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SecondaryScreenRestartBlock(BorrowMoneyViewModel.BorrowMoneyIcon icon, String title, String subtitle, Modifier modifier, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Example: a stored changed of 4 becomes 5, and 5 & 3 is 1, not 2.
        BorrowMoneyInfoScreenKt.IconText(this.icon, this.title, this.subtitle, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
