/*
 * Renders a button that opens the details screen. Its label is looked up by the "open_details" key
 * on every bind, and each tap navigates to a new DetailsScreen.
 */
package my.beeline.hub.ui.usages.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemButtonDetailsBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DetailsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject

class DetailsButtonViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding: ItemButtonDetailsBinding = ItemButtonDetailsBinding.bind(containerView)
    /**
     * Both dependencies are resolved lazily from Koin, so the lookup happens on first use in bind.
     */
    private val localizationManager by inject<LocalizationManager>()
    private val router by inject<Router>()

    override fun bind(item: Any, position: Int) {
        if (item is DetailsButtonModel) {
            binding.button.text = localizationManager.getString("open_details")
            binding.button.setOnClickListener {
                router.navigateTo(DetailsScreen())
            }

        }
    }

    /**
     * Carries no data; bind only checks the item's type.
     */
    class DetailsButtonModel : DisplayItem()
}
