/*
 * Binds a feature row with a name and a description, writing each string of the model to its own
 * label and logging both.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list.item

import android.view.View
import my.beeline.hub.databinding.ItemPricePlanListItemFeatureTextBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import timber.log.Timber

class PricePlanListItemFeatureTextViewHolder(
	containerView: View
) : DisplayViewHolder(containerView) {

	private val binding: ItemPricePlanListItemFeatureTextBinding =
		ItemPricePlanListItemFeatureTextBinding.bind(containerView)

	override fun bind(item: Any, position: Int) {

		// Items that don't match are ignored, so both labels keep what they showed before.
		if (item is PricePlanListItemFeatureTextModel) {
			binding.tvName.setText(item.name)
			binding.tvDescription.setText(item.description)
			Timber.d("Kat4XLogAdapter: PricePlanListItemFeatureTextViewHolder name ${item.name}")
			Timber.d("Kat4XLogAdapter: PricePlanListItemFeatureTextViewHolder tvDescription ${item.description}")
		}
	}

	/**
	 * Both fields are non-null Strings, so setText always gets text.
	 */
	data class PricePlanListItemFeatureTextModel(
		val name: String,
		val description: String
	) : DisplayItem()
}
