/*
 * Declares recording when the permission prompt was seen and deciding whether to show it again.
 */
package my.beeline.hub.data.preferences

interface NotificationPermissionPreferences {
    fun setLastSeenTimestamp()

    fun shouldShowPermission(): Boolean
}
