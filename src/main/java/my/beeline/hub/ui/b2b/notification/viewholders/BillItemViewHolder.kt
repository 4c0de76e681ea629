/*
 * Renders one bill line in a list: bind acts only when the item is a BillItemModel, writing its
 * text and its formatted amount into the two text views; any other item leaves the views
 * unchanged.
 */
package my.beeline.hub.ui.b2b.notification.viewholders

import android.view.View
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import my.beeline.hub.databinding.ItemBillBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class BillItemViewHolder(containerView: View) : DisplayViewHolder(containerView)
{
    private val binding = ItemBillBinding.bind(containerView)

    override fun bind(item: Any, position: Int)
    {
        if(item is BillItemModel)
        {
            item.run {
                binding.run {
                    contentTv.text = text
                    // Amount in tenge with space-grouped thousands; zero shows nothing
                    priceTv.text = if(value == 0.0)
                    {
                        ""
                    }
                    else
                    {
                        // Locale-default symbols with both separators overridden, so every device
                        // shows a dot for decimals and a space between groups.
                        val symbols = DecimalFormatSymbols(Locale.getDefault())
                        symbols.decimalSeparator = '.'
                        symbols.groupingSeparator = ' '
                        // The ".##" part rounds to two decimals and drops trailing zeros, e.g.
                        // 12345.678 gives "12 345.68 ₸" and 1500.0 gives "1 500 ₸".
                        StringBuilder().append(DecimalFormat("###,###.##", symbols).format(value)).append(" \u20b8").toString()
                    }
                }
            }
        }
    }

    data class BillItemModel(val text: String, val value: Double): DisplayItem()
}
