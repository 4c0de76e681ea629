/*
 * Registers one view holder class with its category layout, and the display model it renders, with
 * the shared display adapter factory.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.category

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class TelneRoCategoryDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {
	/**
	 * Both getters build a new array on every access.
	 */
	override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
		return arrayOf(TelneRoCategoryViewHolder::class.java to R.layout.item_happy_star_category)
	}

	override val models: Array<Class<out DisplayItem>> get() {
		return arrayOf(TelneRoCategoryViewHolder.TelneRoCategoryDisplayModel::class.java)
	}
}
