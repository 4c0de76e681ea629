/*
 * Analytics screen whose name is whatever the caller passes to the tracker.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class BaseNamedScreen extends AnalyticsTracker {
    public BaseNamedScreen(ScreenNavigator screenNavigator, String str) {
        super(screenNavigator, str);
    }
}
