/*
 * Binds a BalanceGroup to a balance row: the icon shows only for unlimited balances, and the
 * progress bar shows the current value as a percentage of the initial one. The bar is green above
 * 5 percent and red at 5 or below.
 */
package app.ui.offers

import android.view.View
import androidx.core.view.isVisible
import my.beeline.hub.databinding.BalanceGroupItemBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.R

/**
 * Bind [BalanceGroup]
 */
class BalanceViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = BalanceGroupItemBinding.bind(containerView)

    override fun bind(serviceId: Int, item: Any) {
        if (item !is BalanceGroup) return
        with(binding) {
            iconView.isVisible = item.isUnlimited
            nameTv.text = item.name
            amountTv.text = item.amount

            balanceProgressBar.isVisible = true

            val max = item.initial
            val current = item.current
            // A missing value or a zero initial value gives a full bar; otherwise, for example,
            // current 30 of initial 120 gives 30 * 100 / 120 = 25.
            val progress = if (max != null && current != null && max != 0.0) {
                (current * 100.0 / max).toInt()
            } else {
                100
            }
            balanceProgressBar.max = 100
            balanceProgressBar.progress = progress

            if (progress > 5) {
                balanceProgressBar.progressDrawable =
                    balanceProgressBar.context.getDrawable(R.drawable.progress_bar_green)
            } else {
                balanceProgressBar.progressDrawable =
                    balanceProgressBar.context.getDrawable(R.drawable.progress_bar_red)
            }
        }
    }

    data class BalanceGroup(
        val name: String,
        val amount: String,
        val initial: Double?,
        val current: Double?,
        val isUnlimited: Boolean,
    ) : DisplayItem()
}
