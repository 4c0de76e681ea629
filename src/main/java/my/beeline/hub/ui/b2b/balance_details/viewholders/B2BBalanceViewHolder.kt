/*
 * Renders one balance row in a display list. Binding a BalanceModel sets the amount's color and
 * formatted text and the title, and shows the comment only when it has visible text. Any other
 * item type leaves the views as they were. The view binding is created once per holder and reused
 * on each bind.
 */
package my.beeline.hub.ui.b2b.balance_details.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.databinding.ItemB2bBalanceBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class B2BBalanceViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    val binding = ItemB2bBalanceBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is BalanceModel) {
            bindOperation(binding, item)
        }
    }

    private fun bindOperation(binding: ItemB2bBalanceBinding, model: BalanceModel) {
        binding.priceTv.apply {
            // Zero falls in the green branch, but makeCost returns an empty string for it, so no
            // amount text appears.
            if (model.balance >= 0) {
                setTextColor(ContextCompat.getColor(context, R.color.green_jade))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.black_ebony))
            }
            text = model.balance.makeCost()
        }
        binding.title.text = model.title
        if (!model.comment.isBlank()) {
            binding.comment.visibility = View.VISIBLE
            binding.comment.text = model.comment
        } else {
            // Both branches set visibility, so a recycled row never keeps the comment state of the
            // item it showed before.
            binding.comment.visibility = View.GONE
        }
    }

    // Formats the amount with a leading "+" for positive values and the tenge sign; zero gives an empty string
    private fun Double.makeCost(): String {
        val builder = StringBuilder()
        if (this == 0.0) {
            return ""
        }
        if (this > 0.0) {
            builder.append("+")
        }
        // Only the separators are overridden. For example, 1234.5 gives "+1 234.5 ₸" and -1500.0
        // gives "-1 500 ₸". The "##" fraction pattern keeps at most two decimals and drops
        // trailing zeros.
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ' '
        return builder.append(DecimalFormat("###,###.##", symbols).format(this)).append(" \u20b8").toString()
    }

    data class BalanceModel(
        val balance: Double,
        val title: String,
        val comment: String
    ) : DisplayItem()
}
