/*
 * Analytics screen that passes a null name to the tracker and holds two fixed routes, without
 * overriding screenName.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class ExchangeMoreScreen extends AnalyticsTracker {
    public final String fttbServiceInfoRoute;
    public final String route;

    public ExchangeMoreScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
        this.route = "exchange_more_sv";
        this.fttbServiceInfoRoute = "fttb_service_info_sv";
    }
}
