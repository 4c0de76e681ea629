/*
 * Analytics screen whose name is whatever the caller passes to the tracker.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class PlainNamedScreen extends AnalyticsTracker {
    public PlainNamedScreen(ScreenNavigator screenNavigator, String str) {
        super(screenNavigator, str);
    }
}
