/*
 * Creates a new PaymentNetwork on each provideNetwork call and keeps no state between calls.
 */
package app.di.provider2;

import app.di30.NetworkProvider;
import payment.PaymentNetwork;

public final class PaymentNetworkProvider implements NetworkProvider {
    @Override
    public PaymentNetwork provideNetwork() {
        return new PaymentNetwork();
    }
}
