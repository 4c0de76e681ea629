/*
 * Renders one country row in the selection list: bind writes a SelectCountryModel's name into the
 * item layout and hides the row for any other item type.
 */
package my.beeline.hub.ui.main.dashboard.roaming.country.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemSelectCountryBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class CountryViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    private val binding = ItemSelectCountryBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        when (item) {
            is SelectCountryModel -> {
                showView()
                binding.tvCountryName.text = item.name
            }
            else -> {
                hideView()
            }
        }
    }

    /**
     * Only the name is displayed. The id defaults to 1, and bind never reads it.
     */
    data class SelectCountryModel(
        val id: Int = 1,
        val name: String
    ) : DisplayItem()
}
