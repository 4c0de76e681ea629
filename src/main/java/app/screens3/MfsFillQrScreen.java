/*
 * Analytics screen passing a null name to the tracker and returning its fixed route from
 * screenName.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class MfsFillQrScreen extends AnalyticsTracker {
    public final String route = "mfs_fill_qr_sv";

    public MfsFillQrScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
