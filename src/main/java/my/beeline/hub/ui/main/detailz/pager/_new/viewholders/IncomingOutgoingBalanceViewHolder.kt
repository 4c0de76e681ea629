/*
 * Shows an incoming and an outgoing balance row, each with a label and a value. Missing parts are
 * filled from localization or a placeholder.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders

import android.view.View

import my.beeline.hub.databinding.ItemIncomingOutgoingBalanceBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

import org.koin.core.component.inject

class IncomingOutgoingBalanceViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    companion object

    /**
     * Koin's inject is lazy, so the manager is only looked up the first time bind needs a fallback
     * label.
     */
    private val localization: LocalizationManager by inject()

    data class IncomingOutgoingBalanceModel(
        val incomingLabel: String?,
        val incomingValue: String?,
        val outgoingLabel: String?,
        val outgoingValue: String?,
    ) : DisplayItem()

    private val binding: ItemIncomingOutgoingBalanceBinding = ItemIncomingOutgoingBalanceBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        when (item) {
            is IncomingOutgoingBalanceModel -> {
                with(binding) {
                    // Only null triggers a fallback here, unlike the blank check in the empty-data
                    // holder. Null labels use the localized "replenishment" and "write_offs"
                    // strings, and null values show "--".
                    tvIncomingLabel.text = item.incomingLabel ?: localization.getString("replenishment")
                    tvIncomingValue.text = item.incomingValue ?: "--"
                    tvOutgoingLabel.text = item.outgoingLabel ?: localization.getString("write_offs")
                    tvOutgoingValue.text = item.outgoingValue ?: "--"
                }
            }
        }
    }
}
