/*
 * Analytics screen that passes a null name to the tracker and returns its fixed route from
 * screenName.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class MfsHistoryDetailsScreen extends AnalyticsTracker {
    public final String route = "mfs_history_details_sv";

    public MfsHistoryDetailsScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
