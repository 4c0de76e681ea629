/*
 * Returns a newly created UserSettingsDialogScreen from provideAnalytics on each call, keeping no
 * state.
 */
package app.di.provider2;

import app.di30.AnalyticsProvider;
import ui.usersettings.UserSettingsDialogScreen;

public final class UserSettingsDialogProvider implements AnalyticsProvider {
    @Override
    public UserSettingsDialogScreen provideAnalytics() {
        return new UserSettingsDialogScreen();
    }
}
