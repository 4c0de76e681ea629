/*
 * Returns a newly constructed PaymentDataSource on every provideDataSource call; nothing is
 * cached.
 */
package app.di.provider2;

import app.di30.DataSourceProvider;
import payment.PaymentDataSource;

public final class PaymentDataSourceProvider implements DataSourceProvider {
    @Override
    public PaymentDataSource provideDataSource() {
        return new PaymentDataSource();
    }
}
