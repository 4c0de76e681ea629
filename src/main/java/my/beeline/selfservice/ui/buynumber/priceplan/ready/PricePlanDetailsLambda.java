/*
 * Zero-argument callback that delegates to a static helper in the details fragment's view setup
 * and returns its result.
 */
package my.beeline.selfservice.ui.buynumber.priceplan.ready;

import kotlin.jvm.functions.Function0;

public final class PricePlanDetailsLambda implements Function0 {

    @Override
    public final Object invoke() {
        return PricePlanDetailsFragment$onCreateView$1$1.returnUnit();
    }

}
