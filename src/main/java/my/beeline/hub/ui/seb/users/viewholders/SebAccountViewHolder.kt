/*
 * Draws one SEB account row from a SebAccountModel. It shows the name and a masked phone number,
 * and sends taps on the more icon to the model's own callback. The row is greyed out with the gray
 * time icon unless the status is IN_GROUP.
 */
package my.beeline.hub.ui.seb.users.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.databinding.ItemAccountSebBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.utils.EditTextUtils

class SebAccountViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemAccountSebBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored, and the recycled views keep whatever they showed
        // before.
        if (item is SebAccountModel) {
            binding.tvUsername.text = item.name
            binding.tvPhoneNumber.text = EditTextUtils.getPhoneMasked(item.phone)
            // With a null callback the tap does nothing.
            binding.ivMore.setOnClickListener { item.sebAccountClickListener?.invoke(item) }
            // Both branches set the text colours and the icon visibility, so a recycled row never
            // keeps the look of the account it showed before. Any status other than exactly
            // IN_GROUP, including a different letter case, takes the disabled branch.
            if (item.status == "IN_GROUP") {
                binding.tvUsername.setTextColor(ContextCompat.getColor(binding.tvUsername.context, R.color.black))
                binding.tvPhoneNumber.setTextColor(ContextCompat.getColor(binding.tvPhoneNumber.context, R.color.black))
                binding.ivSmallIcon.visibility = View.GONE
            } else {
                binding.tvUsername.setTextColor(ContextCompat.getColor(binding.tvUsername.context, R.color.gray_disabled))
                binding.tvPhoneNumber.setTextColor(ContextCompat.getColor(binding.tvPhoneNumber.context, R.color.gray_disabled))
                binding.ivSmallIcon.visibility = View.VISIBLE
                binding.ivSmallIcon.setImageResource(R.drawable.ic_time_gray)
            }
        }
    }

    data class SebAccountModel(
        val name: String,
        val phone: String,
        val status: String,
        val sebAccountClickListener: ((SebAccountModel) -> Unit)?
    ) : DisplayItem()
}
