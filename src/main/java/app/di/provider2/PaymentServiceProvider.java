package app.di.provider2;

import app.di30.ServiceProvider;
import payment3.PaymentService;

/**
 * Each call builds a fresh PaymentService, constructed with a null argument.
 */
public final class PaymentServiceProvider implements ServiceProvider {
    @Override
    public PaymentService provideService() {
        return new PaymentService(null);
    }
}
