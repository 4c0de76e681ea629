/*
 * Declares one no-argument method that supplies a PaymentDataSource instance.
 */
package app.di30;

import payment.PaymentDataSource;

public interface DataSourceProvider {
    PaymentDataSource provideDataSource();
}
