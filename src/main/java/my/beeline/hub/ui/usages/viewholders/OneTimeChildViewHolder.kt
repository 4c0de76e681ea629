/*
 * Shows one offer as a child row with its first bundle value and its price, with a different tint
 * when the item belongs to a group. A tap first records an analytics event and then asks the
 * router for nested tab navigation to ChatRoute. Any item that is not a ChildModel clears the
 * listener and calls hideView instead.
 */
package my.beeline.hub.ui.usages.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.analytics.UsagesAnalytics
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.ItemOneTimeServiceChildBinding
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject

class OneTimeChildViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding: ItemOneTimeServiceChildBinding = ItemOneTimeServiceChildBinding.bind(containerView)
    private val router by inject<Router>()
    private val analytics by inject<UsagesAnalytics>()

    override fun bind(item: Any, position: Int) {
        if (item is ChildModel) {
            showView()
            containerView.setOnClickListener {
                analytics.onePrescript.clickTabChats()
                router.tabNavigateWithNested(ChatRoute)
            }
            with(binding) {
                // Takes the first bundle of the first bundle group; a null anywhere along the
                // chain, or an empty list, leaves the text blank.
                tvValue.text = item.offer.product?.bundleGroups?.firstOrNull()?.bundles?.firstOrNull()?.value?.text ?: ""
                tvPrice.text = item.offer.product?.price?.text ?: ""
                // Both colors are set in both branches, so a recycled view never keeps the tint of
                // a grouped item.
                containerView.setBackgroundColor(
                    ContextCompat.getColor(
                        containerView.context,
                        if (item.hasGroup) R.color.blue_lighter else R.color.white
                    )
                )
                tvValue.setTextColor(
                    ContextCompat.getColor(
                        containerView.context,
                        if (item.hasGroup) R.color.blue_link else R.color.black
                    )
                )
            }
        } else {
            containerView.setOnClickListener(null)
            hideView()
        }
    }

    data class ChildModel(
        val offer: OfferData,
        val category: String,
        val onCancel: () -> Unit,
        val hasGroup: Boolean = false,
    ) : DisplayItem()
}
