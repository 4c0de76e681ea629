/*
 * Shows one roaming balance row for RoamingBalanceInActiveNotAvailableModel items, binding through
 * the same layout binding as the available variant, so the two holders differ only in which model
 * type they accept.
 */
package my.beeline.hub.ui.main.dashboard.roaming

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import my.beeline.hub.databinding.ItemRoamingBalanceInactiveAvailableBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class RoamingBalanceInActiveNotAvailableViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemRoamingBalanceInactiveAvailableBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Any other item type hides the row and returns before any field is touched.
        if (item !is RoamingBalanceInActiveNotAvailableModel) {
            hideView()
            return
        } else {
            showView()
        }

        with(item) {
            binding.tvName.setText(name)
            // orEmpty turns a null balance into empty text, clearing any amount left from a
            // recycled row.
            binding.tvAmount.setText(balance.orEmpty())

            if (additionalInfo.isNullOrBlank()) {
                binding.tvText.visibility = View.GONE
            } else {
                binding.tvText.visibility = View.VISIBLE
                binding.tvText.setText(additionalInfo)
            }
        }
    }

    @StabilityInferred(parameters = 1)
    data class RoamingBalanceInActiveNotAvailableModel(
        val name: String = "",
        val balance: String? = null,
        val additionalInfo: String? = null
    ) : DisplayItem()
}
