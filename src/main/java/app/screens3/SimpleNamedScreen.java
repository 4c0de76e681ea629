/*
 * Analytics screen whose name is whatever the caller passes to the tracker.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class SimpleNamedScreen extends AnalyticsTracker {
    public SimpleNamedScreen(ScreenNavigator screenNavigator, String str) {
        super(screenNavigator, str);
    }
}
