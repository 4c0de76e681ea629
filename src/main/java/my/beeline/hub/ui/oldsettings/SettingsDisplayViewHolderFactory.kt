package my.beeline.hub.ui.oldsettings

import kotlin.Pair

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder

/**
 * Registers the notification row layout so the shared base factory can build holders for settings
 * lists.
 */
class SettingsDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {
    override fun getTypes(): Array<Pair<Class<out DisplayViewHolder<out DisplayItem>>, Int>> = arrayOf(
        NotificationViewHolder::class.java to R.layout.item_notification
    )

    /**
     * Lists the model classes this factory accepts, which is only the notification model.
     */
    override fun getModels(): Array<Class<out DisplayItem>> = arrayOf(
        NotificationViewHolder.NotificationModel::class.java
    )
}
