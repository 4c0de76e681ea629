/*
 * Analytics screen whose name, financePage, is set through the tracker's constructor; it also
 * keeps the preferences it is given.
 */
package app.screens3;

import my.beeline.hub.data.preferences.Preferences;
import tracking.AnalyticsTracker;

public final class FinancePageScreen extends AnalyticsTracker {
    public final Preferences preferences;

    public FinancePageScreen(ScreenNavigator screenNavigator, Preferences preferences) {
        super(screenNavigator, "financePage");
        this.preferences = preferences;
    }
}
