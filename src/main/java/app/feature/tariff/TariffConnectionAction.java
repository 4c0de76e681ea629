/*
 * Callback with no arguments that, when analyticsEnabled is true, logs a
 * ProceedWithTariffConnection event with an empty parameter map through the ScreenNavigator and
 * then calls requestPermission on the PermissionRequester; otherwise it only invokes onConfirm. It
 * returns Unit.INSTANCE in both cases.
 */
package app.feature.tariff;

import accordion.ClickAction;

import app.analytics8.Event;

import kotlin.collections.MapsKt;

import app.main.navigation.PermissionRequester;

import app.screens3.ScreenNavigator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TariffConnectionAction implements Function0 {
    public final boolean analyticsEnabled;
    public final ScreenNavigator analytics;
    public final PermissionRequester router;
    public final ClickAction onConfirm;

    public TariffConnectionAction(boolean analyticsEnabled, ScreenNavigator analytics, PermissionRequester router, ClickAction onConfirm) {
        this.analyticsEnabled = analyticsEnabled;
        this.analytics = analytics;
        this.router = router;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        // The two paths never overlap: logging and the permission request happen together, and
        // onConfirm runs only when the flag is false.
        if (this.analyticsEnabled) {
            this.analytics.logEvent(new Event("ProceedWithTariffConnection", MapsKt.emptyMap()));
            this.router.requestPermission();
        } else {
            this.onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}
