/*
 * Renders one transaction group row: an icon loaded from a URL with Coil, a title, a short
 * description and a total, plus a traffic line shown only for non-finance groups. bind stores the
 * model so that the click listener, set once in init, can pass that model's type to the model's
 * own callback.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders

import android.view.View
import androidx.core.view.isVisible
import coil.load
import my.beeline.hub.databinding.ItemTransactionHistoryGroupBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class TransactionGroupViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemTransactionHistoryGroupBinding.bind(containerView)
    private var model: TransactionGroupModel? = null

    init {
        binding.root.setOnClickListener {
            // A null type is passed on as an empty string; with no bound model, nothing is
            // invoked.
            model?.onClickListener?.invoke(model?.type.orEmpty())
        }
    }

    override fun bind(item: Any, position: Int) {
        if (item !is TransactionGroupModel) {
            // Clearing the model stops a reused row from reporting a stale group on click.
            model = null
            return
        }
        model = item
        binding.ivGroup.load(item.iconUrl)
        binding.tvTitle.text = item.title
        binding.tvShortDescription.text = item.shortDescription
        if (item.isFinance) {
            binding.tvTotal.text = item.total
            binding.tvTrafic.isVisible = false
        } else {
            binding.tvTrafic.text = item.traffic
            binding.tvTrafic.isVisible = true
            binding.tvTotal.text = item.total
        }

    }

    data class TransactionGroupModel(
        val type: String?,
        val iconUrl: String?,
        val title: String,
        val shortDescription: String,
        val total: String,
        val traffic: String? = null
    ) : DisplayItem() {
        /**
         * These are declared in the body, so equals and hashCode ignore them.
         */
        var isFinance: Boolean = false
        var onClickListener: ((String) -> Unit)? = null
    }
}
