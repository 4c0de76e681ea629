/*
 * Builds one Koin module when the class is initialised and exposes it as registry. The module
 * includes both the DiModule module and the payments quick actions module.
 */
package app.analytics10;

import app.feature.main.DiModule;

import app.feature.transport.PaymentsQuickActionsModule;

import org.koin.core.module.Module;

public final class AnalyticsRegistry {
    public static final Module registry;

    static {
        Module koinModule = new Module(false);
        koinModule.includes(DiModule.INSTANCE.getModule());
        koinModule.includes(PaymentsQuickActionsModule.module);
        registry = koinModule;
    }
}
