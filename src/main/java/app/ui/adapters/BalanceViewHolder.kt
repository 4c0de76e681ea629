/*
 * Shows a pair of incoming and outgoing balance rows, each with a label and a value. Any missing
 * field is filled from a translated default label or a "--" placeholder.
 */
package app.ui.adapters

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.databinding.ItemIncomingOutgoingBalanceBinding
import localization.Translator
import org.koin.core.component.inject

class BalanceViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    /**
     * The Translator is resolved lazily through Koin under a synchronized lock, so it is first
     * fetched on the first translate call.
     */
    val translations by inject<Translator>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val binding = ItemIncomingOutgoingBalanceBinding.bind(containerView)

    data class IncomingOutgoingBalanceModel(
        val incomingLabel: String?,
        val incomingValue: String?,
        val outgoingLabel: String?,
        val outgoingValue: String?
    ) : DisplayItem()

    override fun bind(position: Int, item: Any) {
        if (item is IncomingOutgoingBalanceModel) {
            binding.run {
                // A null label falls back to the translation for the key "replenishment". The
                // outgoing row below uses "write_offs" the same way.
                tvIncomingLabel.text = item.incomingLabel ?: translations.translate("replenishment")
                tvIncomingValue.text = item.incomingValue ?: "--"

                tvOutgoingLabel.text = item.outgoingLabel ?: translations.translate("write_offs")
                tvOutgoingValue.text = item.outgoingValue ?: "--"
            }
        }
    }

}
