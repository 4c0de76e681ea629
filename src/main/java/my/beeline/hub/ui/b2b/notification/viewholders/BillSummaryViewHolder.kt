/*
 * Renders the bill total row: bind acts only on a BillSummaryModel, setting a localized label
 * looked up by key and the total formatted exactly like the item rows. Other items leave the views
 * unchanged.
 */
package my.beeline.hub.ui.b2b.notification.viewholders

import android.view.View
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import my.beeline.hub.databinding.ItemBillSummaryBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject

class BillSummaryViewHolder(containerView: View) : DisplayViewHolder(containerView)
{
    /**
     * Koin's inject is lazy, so the manager is resolved on its first use inside bind, not when the
     * holder is built.
     */
    private val localizationManager by inject<LocalizationManager>()

    private val binding = ItemBillSummaryBinding.bind(containerView)

    override fun bind(item: Any, position: Int)
    {
        if(item is BillSummaryModel)
        {
            item.run {
                binding.run {
                    // The label is set on every bind, even when the amount is zero and the price
                    // is left blank.
                    priceLabel.text = localizationManager.getString("bill_summary")
                    // Amount in tenge with space-grouped thousands; zero shows nothing
                    priceTv.text = if(value == 0.0)
                    {
                        ""
                    }
                    else
                    {
                        val symbols = DecimalFormatSymbols(Locale.getDefault())
                        symbols.decimalSeparator = '.'
                        symbols.groupingSeparator = ' '
                        // For example, 250000.5 becomes "250 000.5 ₸", since the grouping pattern
                        // inserts a space every three digits.
                        StringBuilder().append(DecimalFormat("###,###.##", symbols).format(value)).append(" \u20b8").toString()
                    }
                }
            }
        }
    }

    /**
     * Carries only the total; the label text comes from localization, not from the model.
     */
    data class BillSummaryModel(val value: Double): DisplayItem()
}
