/*
 * Binds one bundle offer row in a list. A ChildModel item shows the value of its first bundle and
 * its price, and gets a PackageSelectClickListener that holds this holder and the item. Any other
 * item type hides the row and clears its click handler.
 */
package app.ui.offers

import android.view.View
import androidx.core.content.ContextCompat
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.R
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.ItemOneTimeServiceChildBinding
import navigation4.Router
import org.koin.core.component.inject
import app.screens3.BalanceCategoryScreen

class BundleOfferViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    /**
     * Both fields are Koin lazy injections, resolved only when their value is first read.
     */
    internal val offersService = inject<Router>()
    internal val analytics = inject<BalanceCategoryScreen>()

    private val binding = ItemOneTimeServiceChildBinding.bind(containerView)

    override fun bind(
        position: Int,
        item: Any
    ) {
        if (item is ChildModel) {
            show()
            containerView.setOnClickListener(
                PackageSelectClickListener(
                    this,
                    item
                )
            )
            // Only the first bundle of the first bundle group is shown, and any missing link in
            // the chain leaves the text empty.
            binding.tvValue.text = item.offer.product
                ?.bundleGroups?.firstOrNull()?.bundles?.firstOrNull()?.value?.text ?: ""
            binding.tvPrice.text = item.offer.product
                ?.price?.text ?: ""
            // The colour is set on every bind because a recycled view keeps the colour of the item
            // it showed before.
            val color = if (item.hasGroup) R.color.blue_700 else R.color.blue_400
            binding.tvValue.setTextColor(ContextCompat.getColor(containerView.context, color))
        } else {
            // Clearing the listener stops a recycled, hidden view from still acting on its
            // previous item.
            containerView.setOnClickListener(null)
            hideUnsupported()
        }
    }

    /**
     * hasGroup only picks the value colour in this holder.
     */
    data class ChildModel(
        val offer: OfferData,
        val category: String,
        val onCancel: () -> Unit,
        val hasGroup: Boolean,
    ) : DisplayItem()
}
