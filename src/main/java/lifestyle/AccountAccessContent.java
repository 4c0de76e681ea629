/*
 * Re-runs OrderStatus when Compose recomposes this scope. invoke receives the Composer and a
 * changed int, ignores that int, and calls OrderStatus with the four captured values, a fixed flag
 * value and a trailing 0.
 */
package lifestyle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;
import app.lifestyle.LifestyleCategoryInfo;

public final class AccountAccessContent implements Function2 {
    public final PagerState alignment;
    public final Function0 onClick;
    public final Modifier.Companion modifier;
    public final LifestyleCategoryInfo state;

    /**
     * The changed argument is accepted but not stored. invoke always uses its own constant
     * instead.
     */
    public AccountAccessContent(LifestyleCategoryInfo state, Function0 onClick, PagerState alignment, Modifier.Companion modifier, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.alignment = alignment;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flag value is the constant 49 passed through updateChangedFlags, whatever the caller
        // passed in changedArg.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        OrderStatusKt.OrderStatus(this.state, this.onClick, this.alignment, this.modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
