/*
 * Analytics screen whose name is the caller's string, passed to the tracker.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class CustomNamedScreen extends AnalyticsTracker {
    public CustomNamedScreen(ScreenNavigator screenNavigator, String str) {
        super(screenNavigator, str);
    }
}
