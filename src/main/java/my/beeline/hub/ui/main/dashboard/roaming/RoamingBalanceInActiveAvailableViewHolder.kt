/*
 * Shows one roaming balance row: bind hides the row unless the item is a
 * RoamingBalanceInActiveAvailableModel, then writes its name and balance and shows the extra text
 * only when it is present.
 */
package my.beeline.hub.ui.main.dashboard.roaming

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import my.beeline.hub.databinding.ItemRoamingBalanceInactiveAvailableBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class RoamingBalanceInActiveAvailableViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemRoamingBalanceInactiveAvailableBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item !is RoamingBalanceInActiveAvailableModel) {
            hideView()
            return
        } else {
            showView()
        }

        with(item) {
            binding.tvName.setText(name)
            // A null balance becomes an empty string, so a recycled row never keeps the previous
            // item's amount.
            binding.tvAmount.setText(balance.orEmpty())

            // Blank counts as missing too, so text of only spaces hides the view instead of
            // showing whitespace.
            if (additionalInfo.isNullOrBlank()) {
                binding.tvText.visibility = View.GONE
            } else {
                binding.tvText.visibility = View.VISIBLE
                binding.tvText.setText(additionalInfo)
            }
        }
    }

    @StabilityInferred(parameters = 1)
    data class RoamingBalanceInActiveAvailableModel(
        val name: String = "",
        val balance: String? = null,
        val additionalInfo: String? = null
    ) : DisplayItem()
}
