/*
 * Binds a feature row that shows only a description, setting the model's text on its label.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list.item

import android.view.View
import my.beeline.hub.databinding.ItemPricePlanListItemFeatureUnlimBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import timber.log.Timber

class PricePlanListItemFeatureUnlimViewHolder(
	containerView: View
) : DisplayViewHolder(containerView) {

	private val binding: ItemPricePlanListItemFeatureUnlimBinding =
		ItemPricePlanListItemFeatureUnlimBinding.bind(containerView)

	override fun bind(item: Any, position: Int) {

		// Other item types pass through with no effect on the label.
		if (item is PricePlanListItemFeatureUnlimModel) {
			binding.tvDescription.setText(item.description)
			Timber.d("Kat4XLogAdapter: PricePlanListItemFeatureNotificationViewHolder Notification: ${item.description}")
		}

	}

	/**
	 * Holds the one string this row shows, and as a data class its equality follows that string.
	 */
	data class PricePlanListItemFeatureUnlimModel(
		val description: String
	) : DisplayItem()
}
