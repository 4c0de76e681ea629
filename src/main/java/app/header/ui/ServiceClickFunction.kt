/*
 * Forwards each clicked service entry to PaymentServices.onServiceClicked as a Function1 callback.
 */
package app.header.ui

import app.payments.services.PaymentServices

private class ServiceClickFunction(
    private val receiver: PaymentServices,
) : Function1<PaymentServices.ServiceInfo, Unit> {
    override fun invoke(p1: PaymentServices.ServiceInfo) {
        receiver.onServiceClicked(p1)
    }
}
