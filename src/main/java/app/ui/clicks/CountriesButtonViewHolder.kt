/*
 * Binds a display item to a button row, showing the model's title and running its handler on
 * click.
 */
package app.ui.clicks

import android.view.View
import my.beeline.hub.databinding.ItemRoamingCountriesButtonBinding
import app.callbacks2.OfferActionHandler
import app.display.DisplayItem
import app.display.DisplayViewHolder

internal class CountriesButtonViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    private val binding = ItemRoamingCountriesButtonBinding.bind(containerView)

    /**
     * Items that are not CountriesButtonModel leave the view as it was; the listener is set again
     * on each bind, so a recycled holder calls the current item's handler.
     */
    override fun bind(position: Int, item: Any) {
        if (item is CountriesButtonModel) {
            binding.buttonText.text = item.title
            binding.countriesButton.setOnClickListener {
                item.onCountriesButtonClick()
            }
        }
    }

    data class CountriesButtonModel(
        val title: String,
        val onCountriesButtonClick: OfferActionHandler,
    ) : DisplayItem()

    companion object {
        /**
         * Not read by bind.
         */
        val defaultValue = 0
    }
}
