/*
 * Analytics screen that passes a null name to the tracker and keeps the preferences handed to it.
 */
package app.screens3;

import my.beeline.hub.data.preferences.Preferences;
import tracking.AnalyticsTracker;

public final class PreferencesScreen extends AnalyticsTracker {
    public final Preferences preferences;

    public PreferencesScreen(ScreenNavigator screenNavigator, Preferences preferences) {
        super(screenNavigator, null);
        this.preferences = preferences;
    }
}
