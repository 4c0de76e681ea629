/*
 * Binds a feature row that shows an icon with a caption: the model carries an image URL and a
 * description, and bind fills the row's image view and label from them.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list.item

import android.view.View
import coil.load
import my.beeline.hub.databinding.ItemPricePlanListItemFeatureIconBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import timber.log.Timber

class PricePlanListItemFeatureIconViewHolder(
	containerView: View
) : DisplayViewHolder(containerView) {

	private val binding: ItemPricePlanListItemFeatureIconBinding =
		ItemPricePlanListItemFeatureIconBinding.bind(containerView)

	override fun bind(item: Any, position: Int) {

		// Items of any other type are ignored, and the row's views keep what they showed before.
		if (item is PricePlanListItemFeatureIconModel) {
			with(binding.ivIcon) {
				// Coil's load extension fetches the URL asynchronously into the image view.
				load(item.iconUrl)
			}

			binding.tvDescription.setText(item.description)
			Timber.d("Kat4XLogAdapter: PricePlanListItemFeatureIconViewHolder IconUrl: ${item.iconUrl}")
			Timber.d("Kat4XLogAdapter: PricePlanListItemFeatureIconViewHolder description: ${item.description}")
		}

	}

	data class PricePlanListItemFeatureIconModel(
		val iconUrl: String,
		val description: String
	) : DisplayItem()
}
