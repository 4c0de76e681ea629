/*
 * Renders a text label row in the country selection list by writing a CountryLabelModel's label
 * into the item layout. Any other item type hides the row.
 */
package my.beeline.hub.ui.main.dashboard.roaming.country.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemSelectCountryLabelBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class CountryLabelViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    private val binding = ItemSelectCountryLabelBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        when (item) {
            is CountryLabelModel -> {
                showView()
                binding.tvCountryLabel.text = item.label
            }
            else -> {
                hideView()
            }
        }
    }

    /**
     * This is the only item type that bind displays. Extending DisplayItem lets it be handed to
     * this holder as a list item.
     */
    data class CountryLabelModel(
        val label: String,
    ) : DisplayItem()
}
