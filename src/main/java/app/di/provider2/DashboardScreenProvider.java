package app.di.provider2;

import my.beeline.hub.ui.main.DashboardScreen;
import app.di30.MainUiProvider;

/**
 * Each call creates a new DashboardScreen with its default arguments.
 */
public final class DashboardScreenProvider implements MainUiProvider {
    @Override
    public DashboardScreen provideMainUi() {
        return new DashboardScreen();
    }
}
