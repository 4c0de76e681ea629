/*
 * Analytics screen passing a null name to the tracker and returning its fixed route from
 * screenName.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class MfsPaymentsMainScreen extends AnalyticsTracker {
    public final String route = "mfs_payments_main_sv";

    public MfsPaymentsMainScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
