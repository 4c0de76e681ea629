/*
 * Binds a row for roaming that is inactive and not available. The logic is the same as the
 * available variant but keyed to its own model type: name, balance (null shown as empty) and extra
 * info that is shown only when not blank. Other item types are hidden with hideUnsupported.
 */
package app.roaming2

import android.view.View
import android.widget.TextView
import app.binding2.TwoFieldsBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class RoamingInactiveNotAvailableViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

	val binding = TwoFieldsBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        // Only this model type is accepted. Any other item returns early, hidden.
        if (item !is RoamingBalanceInActiveNotAvailableModel) {
            hideUnsupported()
            return
        }

        show()
        val c = binding

        c.nameView.text = item.name

        // A null balance maps to "", so recycled rows never keep the old text.
        val balanceStr = with(item.balance) {
            when {
                this != null -> this
                else -> ""
            }
        }
        c.balanceView.text = balanceStr

        (c.additionalInfoView as TextView).run {
            // Info that is null, empty or whitespace-only hides the view entirely.
            if (item.additionalInfo.isNullOrBlank().not()) {
                visibility = View.VISIBLE
                text = item.additionalInfo
            } else {
                visibility = View.GONE
            }
        }
    }

    data class RoamingBalanceInActiveNotAvailableModel(
            val name: String = "",
            val balance: String? = null,
            val additionalInfo: String? = null
    ) : DisplayItem()
}
