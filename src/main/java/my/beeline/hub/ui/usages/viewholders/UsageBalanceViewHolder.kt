/*
 * Binds a UsageBalance into a row showing its name and amount. When an expiration date is present,
 * it is converted by DateTimeUtils and inserted into the localized "before_date_format" string.
 */
package my.beeline.hub.ui.usages.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemUsageBalanceBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.utils.DateTimeUtils
import org.koin.core.component.inject
import java.util.Date

class UsageBalanceViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemUsageBalanceBinding.bind(containerView)
    private val localizationManager: LocalizationManager by inject()

    override fun bind(item: Any, position: Int) {
        // Items of any other type leave the row unchanged.
        if (item !is UsageBalance) return
        binding.nameTv.text = item.name
        binding.amountTv.text = item.amount

        if (item.expirationDate != null) {
            // String.format puts the converted date into the placeholder of the localized pattern.
            binding.expirationDateTv.text = localizationManager.getString("before_date_format").format(
                DateTimeUtils.convertDateToString(item.expirationDate)
            )
        } else {
            // Cleared explicitly because a reused row may still hold the date of a previous item.
            binding.expirationDateTv.text = ""
        }
    }

    data class UsageBalance(
        val name: String,
        val amount: String,
        val expirationDate: Date?
    ) : DisplayItem()
}
