package app.di46;

public final class CardPaymentsModuleKey {
    /**
     * Exposes this module under a stable name.
     */
    public static final YI.a_2 key = app.di.payments.CardPaymentsModule.module;
}
