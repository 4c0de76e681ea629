/*
 * Pairs NotificationViewHolder with the item_notification layout and NotificationModel for the
 * display factory base class.
 */
package my.beeline.hub.ui.oldsettings

import kotlin.Pair

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder

class SettingsDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * Both getters build a new one-entry array on every read.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
        NotificationViewHolder::class.java to R.layout.item_notification
    )

    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
        NotificationViewHolder.NotificationModel::class.java
    )
}
