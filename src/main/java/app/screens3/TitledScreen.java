/*
 * Analytics screen whose name is whatever the caller passes to the tracker.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class TitledScreen extends AnalyticsTracker {
    public TitledScreen(ScreenNavigator screenNavigator, String str) {
        super(screenNavigator, str);
    }
}
