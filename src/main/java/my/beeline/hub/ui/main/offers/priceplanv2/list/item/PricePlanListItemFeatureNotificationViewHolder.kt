/*
 * Binds a single-text feature row by copying the model's notification string into the row's label
 * and logging it for debugging.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list.item

import android.view.View
import my.beeline.hub.databinding.ItemPricePlanListItemFeatureNotificationBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import timber.log.Timber

class PricePlanListItemFeatureNotificationViewHolder(
	containerView: View
) : DisplayViewHolder(containerView) {

	private val binding: ItemPricePlanListItemFeatureNotificationBinding =
		ItemPricePlanListItemFeatureNotificationBinding.bind(containerView)

	override fun bind(item: Any, position: Int) {

		// Only this model is drawn, and any other item leaves the label untouched.
		if (item is PricePlanListItemFeatureNotificationModel) {
			binding.tvNotification.setText(item.notification)
			Timber.d("Kat4XLogAdapter: PricePlanListItemFeatureNotificationViewHolder Notification: ${item.notification}")
		}

	}

	/**
	 * Because this is a data class, two models with equal notification text are equal.
	 */
	data class PricePlanListItemFeatureNotificationModel(
		val notification: String
	) : DisplayItem()
}
