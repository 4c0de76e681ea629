/*
 * Hands out a freshly constructed PaymentRepository on each provideRepository call; instances are
 * not shared.
 */
package app.di.provider2;

import app.di30.RepositoryProvider;
import payment.PaymentRepository;

public final class PaymentRepositoryProvider implements RepositoryProvider {

    @Override
    public PaymentRepository provideRepository() {
        return new PaymentRepository();
    }
}
