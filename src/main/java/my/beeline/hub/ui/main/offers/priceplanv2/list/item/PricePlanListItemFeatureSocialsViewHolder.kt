/*
 * Binds a feature row that pairs a title with a set of icons, passing the model's list of Icon
 * values to the icon view in the layout.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list.item

import android.view.View
import my.beeline.hub.coredata.models.Icon
import my.beeline.hub.databinding.ItemPricePlanListItemFeatureSocialsBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import timber.log.Timber

class PricePlanListItemFeatureSocialsViewHolder(
	containerView: View
) : DisplayViewHolder(containerView) {

	private val binding: ItemPricePlanListItemFeatureSocialsBinding =
		ItemPricePlanListItemFeatureSocialsBinding.bind(containerView)

	override fun bind(item: Any, position: Int) {

		// Any other item type is skipped, so the title and icons keep their previous values.
		if (item is PricePlanListItemFeatureSocialsModel) {
			binding.tvUnlimTitle.setText(item.title)
			// Drawing the list of icons is left to the uvIcons view's setter.
			binding.uvIcons.icons = item.icons

			Timber.d("Kat4XLogAdapter: PricePlanListItemFeatureSocialsModel Title: ${item.title}")
			Timber.d("Kat4XLogAdapter: PricePlanListItemFeatureSocialsModel Icons: ${item.icons}")
		}
	}

	data class PricePlanListItemFeatureSocialsModel(
		val title: String,
		val icons: List<Icon>
	) : DisplayItem()
}
