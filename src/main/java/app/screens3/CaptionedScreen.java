/*
 * Analytics screen named by the string the caller hands to the tracker.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class CaptionedScreen extends AnalyticsTracker {
    public CaptionedScreen(ScreenNavigator screenNavigator, String str) {
        super(screenNavigator, str);
    }
}
