/*
 * AnalyticsTracker subclass that adds nothing and only passes a navigator and a description to the
 * parent.
 */
package app.permission;

import tracking.AnalyticsTracker;

import app.screens3.ScreenNavigator;

public final class PermissionCheckTask extends AnalyticsTracker {
    public PermissionCheckTask(ScreenNavigator screenNavigator, String description) {
        super(screenNavigator, description);
    }
}
