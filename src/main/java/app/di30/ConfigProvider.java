/*
 * Declares one no-argument method that supplies a PaymentConfig instance.
 */
package app.di30;

import payment.PaymentConfig;

public interface ConfigProvider {
    PaymentConfig provideConfig();
}
