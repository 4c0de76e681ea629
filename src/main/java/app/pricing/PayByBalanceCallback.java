package app.pricing;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.di.function.Function3;

import kotlin.Unit;

/**
 * The scaffold's content slot of PricePlanScreen: it lays out FmcPricePlanContent inside the
 * scaffold's inner padding.
 */
public final class PayByBalanceCallback implements Function3 {
    public final PricePlanFragment fragment;

    public PayByBalanceCallback(PricePlanFragment pricePlanFragment) {
        this.fragment = pricePlanFragment;
    }

    @Override // app.di.function.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues innerPadding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        if ((flags & 6) == 0) {
            flags |= composer.changed(innerPadding) ? 4 : 2;
        }
        if ((flags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1750301776, flags, -1, "app.pricing.PayByBalanceCallback");
            }
            new FmcPricePlanContent(this.fragment).invoke(innerPadding, composer, flags & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
