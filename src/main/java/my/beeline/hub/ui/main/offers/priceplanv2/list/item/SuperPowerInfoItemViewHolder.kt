/*
 * Shows a super power info entry in a list row through Jetpack Compose: bind checks that the item
 * is a SuperPowerInfoItemModel and sets Compose content on the layout's compose view, which wraps
 * SuperPowerInfoItemContent in InitiumTheme and hands it both the model and this holder.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list.item

import android.view.View
import my.beeline.hub.databinding.ComposeMinLayoutBinding
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject

class SuperPowerInfoItemViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ComposeMinLayoutBinding.bind(containerView)
    private val localizationManager: LocalizationManager by inject()

    override fun bind(item: Any, position: Int) {
        if (item is SuperPowerInfoItemModel) {
            binding.compose.apply {
                // setContent runs on every bind, so a recycled row replaces the previous item's
                // composition instead of keeping it.
                setContent {
                    InitiumTheme {
                        SuperPowerInfoItemContent(model = item, viewHolder = this@SuperPowerInfoItemViewHolder)
                    }
                }
            }
        }
    }

    data class SuperPowerInfoItemModel(
        val name: String,
        val description: String,
        val iconUrl: String,
    ) : DisplayItem()
}
