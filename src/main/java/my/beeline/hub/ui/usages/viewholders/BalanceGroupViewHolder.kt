/*
 * Shows one balance group in a usage list as a name, an amount text and a progress bar filled by
 * the share of the initial value still left. Only a BalanceGroup item changes the row; any other
 * item leaves the views as they were.
 */
package my.beeline.hub.ui.usages.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.databinding.BalanceGroupItemBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class BalanceGroupViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding: BalanceGroupItemBinding = BalanceGroupItemBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is BalanceGroup) {
            binding.nameTv.text = item.name
            binding.amountTv.text = item.amount

            binding.balanceProgressBar.visibility = View.VISIBLE
            // Defaults to a full bar when either value is missing or initial is zero, which also
            // avoids dividing by zero.
            var progress = 100
            if (item.current != null && item.initial != null && item.initial != 0.0) {
                // Truncates toward zero: current 3 of initial 40 gives 7.5, shown as 7.
                progress = (item.current * 100 / item.initial).toInt()
            }
            binding.balanceProgressBar.max = 100
            binding.balanceProgressBar.progress = progress

            // Anything at 5 or below, such as current 2 of 40, gets the low drawable.
            if (progress > 5) {
                binding.balanceProgressBar.progressDrawable = ContextCompat.getDrawable(
                    binding.balanceProgressBar.context,
                    R.drawable.progressbar
                )
            } else {
                binding.balanceProgressBar.progressDrawable = ContextCompat.getDrawable(
                    binding.balanceProgressBar.context,
                    R.drawable.progressbar_low
                )
            }
        }
    }

    data class BalanceGroup(
        val name: String,
        val amount: String,
        val initial: Double?,
        val current: Double?,
    ) : DisplayItem()

}
