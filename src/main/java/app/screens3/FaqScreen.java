/*
 * Analytics screen that gives the tracker no name and reports its fixed route from screenName.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class FaqScreen extends AnalyticsTracker {
    public final String route = "faq_sv";

    public FaqScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
