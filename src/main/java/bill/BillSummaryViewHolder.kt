/*
 * Binds the bill total into a row that reuses a button layout. The title comes from the injected
 * translator under the key bill_summary, and the value is formatted like a bill line: blank when
 * zero, otherwise grouped with the tenge sign appended.
 */
package bill

import android.view.View
import app.binding2.ItemCountriesButtonBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import localization.Translator
import org.koin.core.component.inject
import app.callbacks2.UtilityHelpers
import java.text.DecimalFormatSymbols
import java.util.Locale

class BillSummaryViewHolder(
    containerView: View
): DisplayViewHolder(containerView) {

    val binding = ItemCountriesButtonBinding.bind(containerView)

    /**
     * Non-summary items leave the views untouched, and strings is only resolved through Koin on
     * its first access.
     */
    override fun bind(pos: Int, item: Any) {
        if (item is BillSummaryModel) {
            binding.run {
                title.text = strings.translate("bill_summary")
                // A total of exactly 0.0 shows nothing, while 98765.4 keeps its single fraction
                // digit under the pattern before the sign is added.
                value.text = if (item.value == 0.0) "" else {
                    val symbols = DecimalFormatSymbols(Locale.getDefault())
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

    val strings: Translator by inject()

    data class BillSummaryModel(
        val value: Double
    ): DisplayItem()

}
