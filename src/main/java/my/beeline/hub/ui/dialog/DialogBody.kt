/*
 * Holds a dialog's icon, nullable title and content, button groups and an optional banner, and
 * every field except banner can be reassigned.
 */
package my.beeline.hub.ui.dialog

import my.beeline.hub.coredata.models.SuperPowerBanner
import my.beeline.hub.ui.common.buttons.GroupButtonViewHolder

data class DialogBody(
    var icon: Icon,
    var title: String?,
    var content: String?,
    var groups: List<GroupButtonViewHolder.GroupButtonModel>,
    val banner: SuperPowerBanner? = null
)
