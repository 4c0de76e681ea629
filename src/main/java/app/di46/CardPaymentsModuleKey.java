/*
 * Static holder for the card-payments Koin Module, read once when the class initializes.
 */
package app.di46;

import org.koin.core.module.Module;

public final class CardPaymentsModuleKey {
    public static final Module key = app.di.payments.CardPaymentsModule.INSTANCE.getModule();
}
