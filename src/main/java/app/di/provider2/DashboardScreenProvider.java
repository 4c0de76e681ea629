package app.di.provider2;

import my.beeline.hub.ui.main.DashboardScreen;
import app.di30.MainUiProvider;

/**
 * Each call creates a new DashboardScreen with the fixed arguments false, null, null and 15.
 */
public final class DashboardScreenProvider implements MainUiProvider {
    @Override
    public DashboardScreen provideMainUi() {
        return new DashboardScreen(false, null, null, 15);
    }
}
