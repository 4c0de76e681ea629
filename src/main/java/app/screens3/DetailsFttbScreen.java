/*
 * Analytics screen that passes a null name to the tracker and holds two fixed routes without
 * overriding screenName.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class DetailsFttbScreen extends AnalyticsTracker {
    public final String fullRoute;
    public final String route;

    public DetailsFttbScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
        this.route = "details_fttb_sv";
        this.fullRoute = "details_full_sv";
    }
}
