/*
 * Supplies the DashboardScreen through a single getMainScreen accessor.
 */
package app.main.navigation;

import my.beeline.hub.ui.main.DashboardScreen;

public interface MainScreenProvider {
    DashboardScreen getMainScreen();
}
