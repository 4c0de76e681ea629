/*
 * Captures the arguments of one ExchangeRateDisplay call and replays that call, in the same
 * argument order, each time it is invoked with a composer.
 */
package balance.exchange.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import permissions.Permission;
import kotlin.Unit;

public final class ExchangeInfoWrapper implements Function2 {
    public final int titleRes;
    public final int subtitleRes;
    public final String title;
    public final String subtitle;
    /**
     * A Permission value forwarded unchanged as ExchangeRateDisplay's fifth argument.
     */
    public final Permission amountState;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedBits;

    public ExchangeInfoWrapper(int titleRes, int subtitleRes, String title, String subtitle, Permission amountState, Function0 onClick, androidx.compose.ui.Modifier modifier, int changedBits) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.title = title;
        this.subtitle = subtitle;
        this.amountState = amountState;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The caller's integer is ignored; the flags are changedBits with the lowest bit set, run
        // through updateChangedFlags, so a captured 0 yields updateChangedFlags(1).
        ExchangeRateDisplayKt.ExchangeRateDisplay(this.titleRes, this.subtitleRes, this.title, this.subtitle, this.amountState, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
