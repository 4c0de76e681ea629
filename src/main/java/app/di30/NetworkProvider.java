/*
 * Declares one no-argument method that supplies a PaymentNetwork instance.
 */
package app.di30;

import payment.PaymentNetwork;

public interface NetworkProvider {
    PaymentNetwork provideNetwork();
}
