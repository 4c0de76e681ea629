/*
 * Builds a new PaymentConfig, with its single argument set to false, on each call.
 */
package app.di.provider2;

import app.di30.ConfigProvider;
import payment.PaymentConfig;

public final class PaymentConfigProvider implements ConfigProvider {
    @Override
    public PaymentConfig provideConfig() {
        return new PaymentConfig(false);
    }
}
