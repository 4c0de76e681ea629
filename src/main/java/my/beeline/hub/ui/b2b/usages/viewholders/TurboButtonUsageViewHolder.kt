/*
 * Binds a turbo-button list item. The view holder reads a TurboButtonModel and sets the buy
 * button's text and enabled state from it. Button clicks go to the model's click callback, which
 * the owner assigns after creating the model. The description row is shown only when the model's
 * description is non-empty.
 */
package my.beeline.hub.ui.b2b.usages.viewholders

import android.annotation.SuppressLint
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import my.beeline.hub.analytics.UsagesAnalytics
import my.beeline.hub.data.models.bls.OfferDataGroup
import my.beeline.hub.databinding.ItemTurboButtonBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

import org.koin.core.component.inject

class TurboButtonUsageViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val usagesAnalytics by inject<UsagesAnalytics>()
    private val binding = ItemTurboButtonBinding.bind(containerView)

    @SuppressLint("SetTextI18n")
    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored, so the views keep whatever the last bind set.
        if (item is TurboButtonModel) {
            binding.apply {
                btnBuy.apply {
                    text = item.buttonText
                    visibility = View.VISIBLE
                    // The callback is read when the click happens, so one assigned after bind
                    // still runs; if it is null, the click does nothing.
                    setOnClickListener {
                        item.oneTimeServicesClickListener?.invoke()
                    }
                }
                btnBuy.isEnabled = item.isClickable
                if (item.description.isNotEmpty()) {
                    tvDescription.visibility = View.VISIBLE
                    tvDescription.text = item.description
                } else {
                    // GONE also removes the row's space, so a recycled holder does not keep a
                    // previous item's description.
                    tvDescription.visibility = View.GONE
                }
            }
        }
    }

    @StabilityInferred(parameters = 0)
    data class TurboButtonModel(
        val services: List<OfferDataGroup>,
        val buttonText: String,
        val balanceCategoryId: String,
        val isClickable: Boolean,
        val description: String
    ) : DisplayItem() {
        /**
         * This is declared in the body rather than the constructor, so data-class equals, hashCode
         * and copy ignore it, and a copied model starts with no listener.
         */
        var oneTimeServicesClickListener: (() -> Unit)? = null
    }
}
