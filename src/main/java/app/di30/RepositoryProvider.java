/*
 * Declares one no-argument method that supplies a PaymentRepository instance.
 */
package app.di30;

import payment.PaymentRepository;

public interface RepositoryProvider {
    PaymentRepository provideRepository();
}
