/*
 * Holds one ScreenNavigator, fixed at construction, in a public final field that other code reads
 * directly.
 */
package app.analytics2;

import app.screens3.ScreenNavigator;

public final class AnalyticsTrackerHolder {

    public final ScreenNavigator tracker;

    public AnalyticsTrackerHolder(ScreenNavigator tracker) {
        this.tracker = tracker;
    }
}
