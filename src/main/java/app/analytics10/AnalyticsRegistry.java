package app.analytics10;

import app.feature.main.DiModule;

import app.feature.transport.PaymentsQuickActionsModule;

import koin2.KoinModule;

public final class AnalyticsRegistry {
    public static final KoinModule registry;

    static {
        // Built once at class load, including both modules in this order.
        KoinModule koinModule = new KoinModule(0);
        koinModule.include(DiModule.module);
        koinModule.include(PaymentsQuickActionsModule.module);
        registry = koinModule;
    }
}
