/*
 * Tells the display adapter how to build the pages of the notification pager. NotificationModel
 * items map to NotificationViewHolder, which is inflated from item_notification_v2. Both arrays
 * are built anew on every read.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import androidx.compose.runtime.internal.StabilityInferred

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

@StabilityInferred(parameters = 1)
class MultiNotificationHolderFactory : BaseDisplayViewHolderFactory()  {
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(NotificationViewHolder.NotificationModel::class.java)

    /**
     * Each pair links a holder class with the layout resource it is inflated from.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            NotificationViewHolder::class.java to R.layout.item_notification_v2
        )
}
