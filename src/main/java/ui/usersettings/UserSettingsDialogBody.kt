/*
 * Data both user settings dialogs render; every field except displayItems may be null.
 */
package ui.usersettings

import app.ui.actions2.ButtonGridHolder
import my.beeline.hub.data.models.settings.InfoItem

data class UserSettingsDialogBody(
    val fullname: String?,
    val account: String?,
    val identified: Boolean?,
    val info: Map<String, InfoItem>?,
    val displayItems: ArrayList<ButtonGridHolder.ButtonGridModel>,
)
