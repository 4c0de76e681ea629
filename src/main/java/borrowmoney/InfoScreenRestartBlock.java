/*
 * Captures every argument of BorrowMoneyInfoScreen, including the caller's changed and defaults
 * ints, so the same call can be made again once a Composer is supplied. The flag argument passed
 * to invoke is unboxed and discarded.
 */
package borrowmoney;

import app.collections.ImmutableList;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InfoScreenRestartBlock implements Function2 {
    public final String title;
    public final String subtitle;
    public final ImmutableList items;
    public final String buttonText;
    public final Function0 onBack;
    public final Function0 onAction;
    public final Modifier modifier;
    /**
     * This is the caller's original flags value. invoke ORs in 1, so for example 6 becomes 7
     * before updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed through unchanged as the final argument of the replayed call.
     */
    public final int defaults;

    public InfoScreenRestartBlock(String title, String subtitle, ImmutableList items, String buttonText, Function0 onBack, Function0 onAction, Modifier modifier, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.buttonText = buttonText;
        this.onBack = onBack;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // With bit 0 set, the low two bits are 1 or 3 and never 2, which is the value the skip
        // checks in these lambdas look for.
        BorrowMoneyInfoScreenKt.BorrowMoneyInfoScreen(this.title, this.subtitle, this.items, this.buttonText, this.onBack, this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
