package app.banner

import app.analytics4.ApplicationHolder
import my.beeline.hub.analytics.beeline.preference.UserDataPreferences
import my.beeline.hub.data.preferences.Preferences

/**
 * What the main screen needs to start the daily analytics upload: the application for WorkManager,
 * the analytics user data and the session preferences its phone number is copied from.
 */
class DataSource(
    val contextHolder: ApplicationHolder,
    val tracker: UserDataPreferences,
    val userHolder: Preferences,
)
