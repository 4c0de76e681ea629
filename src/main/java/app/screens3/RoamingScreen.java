/*
 * Analytics screen that gives the tracker no name and reports its fixed route from screenName.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class RoamingScreen extends AnalyticsTracker {
    public final String route = "roaming_sv";

    public RoamingScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
