/*
 * Declares the one model class and the matching view holder class, with its layout resource, that
 * the shared base factory uses for game notification rows.
 */
package my.beeline.hub.game.ui.recycler

import my.beeline.hub.game.R
import my.beeline.hub.game.data.bottom_sheet.GameNotificationModel
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class NotificationViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            GameNotificationModel::class.java,
        )
    }

    /**
     * As with models, the getter builds a fresh array on every read.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            GameNotificationViewHolder::class.java to R.layout.item_game_lottery_notification,
        )
    }
}
