/*
 * Binds a bill line, a label and an amount, into a display row. The amount is rendered as grouped
 * decimal text followed by the tenge sign, or left blank when it is zero.
 */
package bill

import android.view.View
import databinding.ItemBillItemBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.callbacks2.UtilityHelpers
import java.text.DecimalFormatSymbols
import java.util.Locale

class BillItemViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    val binding = ItemBillItemBinding.bind(containerView)

    /**
     * Items of any other type are ignored, so the row keeps whatever it showed before.
     */
    override fun bind(pos: Int, item: Any) {
        if (item is BillItemModel) {
            binding.run {
                text.text = item.text
                // Only an amount of exactly 0.0 yields an empty value cell instead of a zero
                // amount.
                value.text = if (item.value == 0.0) "" else {
                    val symbols = DecimalFormatSymbols(Locale.getDefault())
                    // The pattern keeps at most two fraction digits, so 1234.567 becomes 1234.57,
                    // grouped by thousands, before the sign is appended.
                    UtilityHelpers.createDecimalFormat(
                        symbols,
                        '.',
                        ' ',
                        "###,###.##",
                        symbols
                    ).format(item.value) + " ₸"
                }
            }
        }
    }

    data class BillItemModel(
        val text: String,
        val value: Double
    ): DisplayItem()

}
