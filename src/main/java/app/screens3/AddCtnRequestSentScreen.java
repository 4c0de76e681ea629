/*
 * Analytics screen that passes no name to the tracker and reports its fixed route as the screen
 * name.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class AddCtnRequestSentScreen extends AnalyticsTracker {
    public final String route = "add_ctn_request_sent_sv";

    public AddCtnRequestSentScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
