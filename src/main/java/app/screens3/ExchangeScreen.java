/*
 * Analytics screen that gives the tracker no name and reports its fixed route from screenName.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class ExchangeScreen extends AnalyticsTracker {
    public final String route = "exchange_sv";

    public ExchangeScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
