/*
 * Stores the last-seen time as a string of milliseconds and allows the prompt again once thirty
 * days have passed.
 */
package my.beeline.hub.data.preferences

import android.content.Context
import androidx.core.content.edit

internal class NotificationPermissionPreferencesImpl(context: Context) : NotificationPermissionPreferences {

    private val sp by lazy { context.getSharedPreferences(NOTIFICATION_PERMISSION_KEY, Context.MODE_PRIVATE) }

    override fun setLastSeenTimestamp() {
        sp.edit {
            putString(NOTIFICATION_PERMISSION_TIMESTAMP_KEY, System.currentTimeMillis().toString())
        }
    }

    /**
     * Returns true when no time is stored, when the text is not a number, or when at least
     * MONTH_IN_MILLIS has passed; a prompt seen 29 days ago gives false.
     */
    override fun shouldShowPermission(): Boolean {
        return sp.getString(NOTIFICATION_PERMISSION_TIMESTAMP_KEY, null)
            ?.let { it.toLongOrNull() }
            ?.let { System.currentTimeMillis() - it >= MONTH_IN_MILLIS }
            ?: true
    }

    private companion object {
        private const val NOTIFICATION_PERMISSION_KEY = "NOTIFICATION_PERMISSION_KEY"
        private const val NOTIFICATION_PERMISSION_TIMESTAMP_KEY = "NOTIFICATION_PERMISSION_TIMESTAMP_KEY"
        /**
         * The 1000L makes the last multiplication Long, giving 2,592,000,000, which is above
         * Int.MAX_VALUE.
         */
        private const val MONTH_IN_MILLIS = 30 * 24 * 60 * 60 * 1000L
    }
}
