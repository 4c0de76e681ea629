/*
 * Composable root of the price plan screen. It builds a Scaffold whose top bar slot gets
 * PricePlanContent and whose content lambda is PayByBalanceCallback, both bound to the same
 * fragment.
 */
package app.pricing;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import scaffold.ScaffoldKt;

public final class PricePlanScreen implements Function2 {
    public final PricePlanFragment fragment;

    public PricePlanScreen(PricePlanFragment pricePlanFragment) {
        this.fragment = pricePlanFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(963698983, flags, -1, "my.beeline.hub.ui.weldetec.constructor.priceplan.FmcPricePlanFragment.onCreateView.<anonymous>.<anonymous> (FmcPricePlanFragment.kt:47)");
            }
            PricePlanFragment pricePlanFragment = this.fragment;
            // showBackButton comes from the fragment arguments. Null arguments or a missing key
            // give false, so the exit button stays hidden by default.
            Bundle arguments = pricePlanFragment.getArguments();
            // Both lambdas are remembered under fixed keys, so the Scaffold gets the same
            // instances on recomposition. The arguments are read again each time this body runs,
            // so the flag follows the current bundle.
            ScaffoldKt.Scaffold(null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1885297666, true, new PricePlanContent(pricePlanFragment, arguments != null ? arguments.getBoolean("showBackButton") : false), composer, 54), null, null, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1750301776, true, new PayByBalanceCallback(pricePlanFragment), composer, 54), composer, 384, 1019);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
