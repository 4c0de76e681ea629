/*
 * Binds a row for roaming that is inactive but available, using a two-field layout: name, balance
 * (empty when null) and an optional extra info line. Any item that is not a
 * RoamingBalanceInActiveAvailableModel hides the row via hideUnsupported and returns before show()
 * is called.
 */
package app.roaming2

import android.view.View
import android.widget.TextView
import app.binding2.TwoFieldsBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class RoamingInactiveAvailableViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    val binding = TwoFieldsBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        // The type check comes first, so show() runs only for a matching model.
        if (item !is RoamingBalanceInActiveAvailableModel) {
            hideUnsupported()
            return
        }

        show()
        val c = binding
        c.nameView.text = item.name

        // A null balance becomes "", so the view is always given text.
        val balanceStr = with(item.balance) {
            when {
                this != null -> this
                else -> ""
            }
        }
        c.balanceView.text = balanceStr

        (c.additionalInfoView as TextView).run {
            // Blank or null info hides the view (GONE), so the row collapses instead of keeping
            // stale text.
            if (item.additionalInfo.isNullOrBlank().not()) {
                visibility = View.VISIBLE
                text = item.additionalInfo
            } else {
                visibility = View.GONE
            }
        }
    }

    data class RoamingBalanceInActiveAvailableModel(
            val name: String = "",
            val balance: String? = null,
            val additionalInfo: String? = null
    ) : DisplayItem()
}
