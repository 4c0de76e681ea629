/*
 * Zero-argument callback that returns whatever the payment status fragment's static unitResult
 * helper returns.
 */
package my.beeline.selfservice.ui.buynumber.processstatus;

import kotlin.jvm.functions.Function0;

public final class PaymentProcessStatusLambda implements Function0 {

    @Override
    public final Object invoke() {
        return PaymentProcessStatusFragment$onCreateView$1$1.unitResult();
    }

}
