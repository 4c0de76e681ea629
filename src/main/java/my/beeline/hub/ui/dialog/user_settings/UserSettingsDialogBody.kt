/*
 * Carries what the user settings sheet shows: name, verification flag, info rows keyed by string
 * and button groups.
 */
package my.beeline.hub.ui.dialog.user_settings

import my.beeline.hub.data.models.settings.InfoItem
import my.beeline.hub.ui.common.buttons.GroupButtonViewHolder

data class UserSettingsDialogBody(
    var fullname: String?,
    var account: String?,
    var identified: Boolean?,
    val info: Map<String, InfoItem>?,
    var displayItems: List<GroupButtonViewHolder.GroupButtonModel>
)
