/*
 * Binds a UsageBalance item into a row showing its name, amount and an optional expiry line.
 */
package app.ui.offers

import android.view.View
import my.beeline.hub.databinding.ItemUsageBalanceBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.phone.DateFormatter
import app.phone.DateFormatPattern
import localization.Translator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class UsageBalanceViewHolder(containerView: View) : DisplayViewHolder(containerView), KoinComponent {

    private val binding: ItemUsageBalanceBinding = ItemUsageBalanceBinding.bind(containerView)
    private val stringsProvider: Translator by inject()

    data class UsageBalance(
        val expirationDate: Date?,
        val name: String,
        val amount: String
    ) : DisplayItem()

    override fun bind(position: Int, item: Any) {
        if (item !is UsageBalance) return

        binding.nameTv.text = item.name
        binding.amountTv.text = item.amount
        // A null expirationDate gives an empty line. Otherwise the date is formatted with the
        // DD_MM_YYYY_BY_DOT pattern inside DateFormatter's scope and inserted into the translated
        // "before_date_format" template.
        binding.expirationDateTv.text = item.expirationDate?.let {
            String.format(
                stringsProvider.translate("before_date_format"),
                with(DateFormatter) { it.format(DateFormatPattern.DD_MM_YYYY_BY_DOT.value) }
            )
        } ?: ""
    }

}
