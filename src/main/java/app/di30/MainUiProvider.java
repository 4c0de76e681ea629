/*
 * Declares one no-argument method that supplies a DashboardScreen instance.
 */
package app.di30;

import my.beeline.hub.ui.main.DashboardScreen;

public interface MainUiProvider {
    DashboardScreen provideMainUi();
}
