/*
 * Declares one no-argument method that supplies a PaymentServiceComponent instance.
 */
package app.di30;

import payment.PaymentServiceComponent;

public interface ServiceProvider {
    PaymentServiceComponent provideService();
}
