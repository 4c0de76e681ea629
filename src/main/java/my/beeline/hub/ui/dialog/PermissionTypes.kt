/*
 * A closed set of dialog variants in pairs per permission group: the Settings object leads to app
 * settings, the other requests directly.
 */
package my.beeline.hub.ui.dialog

sealed class PermissionTypes {
    object SettingsLocation: PermissionTypes()
    object Location: PermissionTypes()

    object SettingsContacts: PermissionTypes()
    object Contacts: PermissionTypes()

    object SettingsPhoto: PermissionTypes()
    object Photo: PermissionTypes()

    object SettingsNotifications: PermissionTypes()
    object Notifications: PermissionTypes()

    object SettingsCamera: PermissionTypes()
    object Camera: PermissionTypes()
}
