/*
 * Supplies the payment service component through the ServiceProvider interface; the class has no
 * fields, so calls share no state.
 */
package app.di.provider2;

import app.di30.ServiceProvider;
import payment.PaymentServiceComponent;

/**
 * Each call builds a fresh PaymentServiceComponent.
 */
public final class PaymentServiceProvider implements ServiceProvider {
    @Override
    public PaymentServiceComponent provideService() {
        return new PaymentServiceComponent();
    }
}
