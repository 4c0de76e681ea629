/*
 * Binds one transaction history row from a TransactionHistoryModel: it picks the icon from one of
 * three sources, fills the text fields, and colours the amounts by rules that differ for finance
 * and non-finance rows. The holder keeps the last bound model so its click handler reads the
 * current row's TransactionItem after the view is reused.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import coil.load
import my.beeline.hub.R
import my.beeline.hub.data.models.details.Balance
import my.beeline.hub.data.models.details.Traffic
import my.beeline.hub.data.models.details.TransactionItem
import my.beeline.hub.databinding.ItemTransactionHistoryBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import timber.log.Timber

class TransactionHistoryViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    /**
     * Holds the most recently bound item; the click lambda reads transactionItem from here at
     * click time.
     */
    private var model: TransactionHistoryModel? = null

    /**
     * Colours are resolved once, from the row view's context, when the holder is created.
     */
    private val greenColor = ContextCompat.getColor(containerView.context, R.color.green_pistachio)

    private val blackColor = ContextCompat.getColor(containerView.context, R.color.black_ebony)

    private val orangeColor = ContextCompat.getColor(containerView.context, R.color.orange_sunset)

    private val grayColor = ContextCompat.getColor(containerView.context, R.color.gray_manatee)

    private val binding = ItemTransactionHistoryBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored, and the views keep whatever they showed before.
        if (item !is TransactionHistoryModel) return
        this.model = item

        var tvShortInfoTextColor = grayColor
        // Order of preference is drawable, then URL loaded with Coil (which falls back to the
        // mobile internet icon on error), then resource id; if none is set, the view keeps its
        // current image.
        if (item.icon != null) {
            binding.ivTransaction.setImageDrawable(item.icon)
        } else if (item.iconUrl != null) {
            val iconUrl = item.iconUrl
            binding.ivTransaction.load(iconUrl) {
                error(R.drawable.ic_trans_mobile_internet_24)
            }
        } else if (item.iconResId != null) {
            binding.ivTransaction.setImageResource(item.iconResId!!)
        } else {
            Timber.w("icon not found")
        }
        binding.tvTitle.text = item.title
        binding.tvDate.text = item.date

        val shortInfotext = item.shortDescription
        val tvShortInfotextColor = item.transactionItem?.color
        binding.tvShortInfo.apply {
            text = shortInfotext
            // A null colour raises NullPointerException and an unparsable one raises
            // IllegalArgumentException; both fall back to gray.
            try {
                setTextColor(Color.parseColor(tvShortInfotextColor))
            } catch (e: IllegalArgumentException) {
                setTextColor(tvShortInfoTextColor)
            } catch (e: NullPointerException) {
                setTextColor(tvShortInfoTextColor)
            }
        }

        if (item.isFinance) {
            binding.tvTotal.apply {
                // Only a positive amount is green; zero or a missing total shows black.
                setTextColor(if ((item.total?.amount ?: 0.0) > 0) greenColor else blackColor)
                text = item.total?.amountText ?: ""
                binding.tvTotal2.apply {
                    text = item.total?.currentBalanceText ?: ""
                    // A missing balance counts as 0, so it shows gray; only a negative balance is
                    // orange.
                    setTextColor(if ((item.total?.currentBalance ?: 0.0) < 0) orangeColor else tvShortInfoTextColor)
                }
            }
        } else {
            binding.tvTotal.apply {
                setTextColor(blackColor)
                // The balance text wins over the total's amount text, with an empty string when
                // both are missing.
                text = item.balance?.text ?: item.total?.amountText ?: ""
            }
            binding.tvTotal2.apply {
                // For example, with no balance text and a total of "500 ₸", the first line shows
                // "500 ₸" and this line shows "0.00 ₸".
                text = if (item.balance?.text != null) {
                    item.total?.amountText ?: "0.00 ₸"
                } else {
                    "0.00 ₸"
                }
                try {
                    setTextColor(Color.parseColor(item.transactionItem?.color))
                } catch (e: IllegalArgumentException) {
                    setTextColor(tvShortInfoTextColor)
                } catch (e: NullPointerException) {
                    setTextColor(tvShortInfoTextColor)
                }
            }
        }

        // A null listener clears any handler left from an earlier bind; otherwise a click does
        // nothing when the row has no transactionItem.
        when (val onClickListener = item.onClickListener) {
            null -> containerView.setOnClickListener(null)
            else -> containerView.setOnClickListener {
                model?.transactionItem?.let(onClickListener)
            }
        }
    }

    data class TransactionHistoryModel(
        val categories: List<String>?,
        val title: String,
        val date: String,
        val shortDescription: String,
        val total: Balance?,
        val balance: Traffic?,
        val dateTime: String?,
        val transactionItem: TransactionItem? = null,
    ) : DisplayItem() {

        /**
         * These are declared in the class body, so the data class's equals, hashCode and copy
         * ignore them.
         */
        var icon: Drawable? = null
        var iconUrl: String? = null
        var iconResId: Int? = null
        var isFinance: Boolean = false
        var onClickListener: ((TransactionItem) -> Unit)? = null
    }
}
