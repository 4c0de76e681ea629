/*
 * Analytics screen whose name is whatever the caller passes to the tracker.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class LabeledScreen extends AnalyticsTracker {
    public LabeledScreen(ScreenNavigator screenNavigator, String str) {
        super(screenNavigator, str);
    }
}
