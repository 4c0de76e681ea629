/*
 * Declares one no-argument method that supplies a UserSettingsDialogScreen.
 */
package app.di30;

import ui.usersettings.UserSettingsDialogScreen;

public interface AnalyticsProvider {
    UserSettingsDialogScreen provideAnalytics();
}
