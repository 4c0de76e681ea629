/*
 * Binds one transaction row: icon, title, short description, date and two amount lines, plus an
 * optional click that hands the row's transaction item to the model's callback. The showBalance
 * flag chooses between two layouts. One is a colored amount-and-balance layout taken from the
 * Balance field. The other is a traffic layout that prefers the Traffic text. Text colors are
 * resolved once per holder at construction.
 */
package app.ui.adapters

import android.view.View
import androidx.core.content.ContextCompat
import my.beeline.hub.data.models.details.Balance
import my.beeline.hub.data.models.details.Traffic
import my.beeline.hub.data.models.details.TransactionItem
import my.beeline.hub.databinding.ItemTransactionHistoryBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import coil.Coil
import coil.request.ImageRequest
import timber.log.Timber

class TransactionHistoryHolder(containerView: View): DisplayViewHolder(containerView) {

    private val binding: ItemTransactionHistoryBinding
    private val negativeAmountColor: Int
    private val positiveAmountColor: Int
    private val negativeBalanceColor: Int
    private val positiveBalanceColor: Int

    override fun bind(position: Int, item: Any) {
        if (item is TransactionHistoryModel) {
            model = item
            val imageUrl = item.iconUrl

            // With no URL, no request is made, so a recycled row keeps its previous image.
            if (imageUrl != null) {
                Coil.imageLoader(binding.ivTransaction.context).enqueue(
                    ImageRequest.Builder(binding.ivTransaction.context)
                        .apply {
                            data(imageUrl)
                            target(binding.ivTransaction)
                            // placeholder drawable resource
                            placeholder(2131232100)
                        }
                        .build()
                )
            } else {
                Timber.i("icon not found")
            }

            binding.tvTitle.text = item.title
            binding.tvShortInfo.text = item.shortDescription
            val total = item.total
            val balance = item.total
            val traffic = item.balance

            if (item.showBalance) {
                // The amount color is positive only for an amount above zero, so -50, 0 and null
                // all get the negative color.
                binding.tvTotal.setTextColor(
                    if (((total?.amount?.compareTo(0) ?: 0) > 0)) positiveAmountColor
                    else negativeAmountColor
                )
                binding.tvTotal.text = total?.amountText ?: ""
                // The balance color treats zero and null as positive, and only a negative balance
                // gets the negative color.
                binding.tvTotal2.apply {
                    text = total?.currentBalanceText ?: ""
                    setTextColor(
                        if ((total?.currentBalance?.compareTo(0) ?: 0) >= 0) positiveBalanceColor
                        else negativeBalanceColor
                    )
                }
            } else {
                // Here traffic holds the Traffic field and balance holds the Balance field, so the
                // top line prefers the traffic text, then the amount text, then an empty string.
                binding.tvTotal.text = traffic?.text ?: balance?.amountText ?: ""
                // The amount text goes on the second line only when traffic text exists. For
                // example, with traffic text null and amount text 500, the top shows 500 and the
                // second line shows the fixed fallback.
                binding.tvTotal2.text = balance?.amountText?.takeIf {
                    traffic?.text != null
                } ?: "0.00 \u20B8"
            }

            binding.tvDate.text = item.date

            // Clearing the listener when there is no callback stops a recycled row from firing an
            // earlier model's callback. The listener reads the model at click time.
            item.onClick?.let {
                // The bound row's transaction goes to the callback (the R8 merged click listener's kind 0 body).
                itemView.setOnClickListener { _ -> model?.transactionItem?.let(it) }
            } ?: itemView.setOnClickListener(null)
        }
    }

    data class TransactionHistoryModel(
        val categories: List<String>?, // not displayed
        val title: String?,
        val date: String?,
        val shortDescription: String?,
        val total: Balance?,
        val balance: Traffic?,
        val dateTime: String?,
        val transactionItem: TransactionItem?,
    ): DisplayItem() {
        var onClick: ((TransactionItem) -> Unit)? = null
        /**
         * False by default, which selects the traffic layout.
         */
        var showBalance: Boolean = false
        var iconUrl: String? = null
    }

    var model: TransactionHistoryModel? = null

    init {
        binding = ItemTransactionHistoryBinding.bind(containerView)
        // color resources for amount and balance texts
        negativeAmountColor = ContextCompat.getColor(containerView.context, 2131099725)
        positiveAmountColor = ContextCompat.getColor(containerView.context, 2131099917)
        positiveBalanceColor = ContextCompat.getColor(containerView.context, 2131099904)
        negativeBalanceColor = ContextCompat.getColor(containerView.context, 2131100615)
    }
}
