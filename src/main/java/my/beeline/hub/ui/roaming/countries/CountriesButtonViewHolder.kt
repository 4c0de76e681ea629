/*
 * Binds a button row in a display-item list: when the item is a CountriesButtonModel, its title
 * becomes the button text and tapping the button runs the model's callback.
 */
package my.beeline.hub.ui.roaming.countries

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.databinding.ItemRoamingCountriesButtonBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

@StabilityInferred(parameters = 0)
class CountriesButtonViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    val binding = ItemRoamingCountriesButtonBinding.bind(containerView)
    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored, so a recycled row keeps its previous text and click
        // listener.
        if(item is CountriesButtonModel){
            binding.buttonText.setText(item.title)
            // The listener is replaced on each bind, so a reused row calls the callback of its
            // current model.
            binding.countriesButton.setOnClickListener { item.onCountriesButtonClick() }
        }
    }

    @StabilityInferred(parameters = 1)
    data class CountriesButtonModel(val title: String, val onCountriesButtonClick: () -> Unit) :
        DisplayItem()
}
