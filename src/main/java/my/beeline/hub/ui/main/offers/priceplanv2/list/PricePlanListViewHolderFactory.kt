/*
 * Supplies the shared adapter base with holder-to-layout pairs and model classes for the price
 * plan list, which covers plan rows and notification rows.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder

class PricePlanListViewHolderFactory : BaseDisplayViewHolderFactory() {
	override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
		PricePlanListItemViewHolder::class.java to R.layout.item_price_plan_list,
		NotificationViewHolder::class.java to R.layout.item_notification,
	)

	/**
	 * These model classes are listed in the same order as the holders in types, so each model sits
	 * at the same index as its holder.
	 */
	override val models: Array<Class<out DisplayItem>> get() = arrayOf(
		PricePlanListItemViewHolder.PricePlanListModel::class.java,
		NotificationViewHolder.NotificationModel::class.java,
	)
}
