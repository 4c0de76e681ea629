/*
 * Analytics screen passing a null name to the tracker and returning its fixed route from
 * screenName.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class NamingSubaccountScreen extends AnalyticsTracker {
    public final String route = "naming_subaccount_sv";

    public NamingSubaccountScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
