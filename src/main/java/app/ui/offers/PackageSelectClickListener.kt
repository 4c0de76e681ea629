/*
 * On click, records an analytics event named after the item's category and runs the item's
 * onCancel. It then builds an ADD order URL from the offer and sends it as an OrderDialogCommand
 * through the owner's offersService.
 */
package app.ui.offers

import android.view.View
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand

class PackageSelectClickListener(
    private val owner: BundleOfferViewHolder,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(owner) {
            analytics.value.trackEvent(
                "${(item as BundleOfferViewHolder.ChildModel).category}_add_select_pckg",
                mapOf("id" to (item.offer.product?.id ?: ""))
            )
            item.onCancel.invoke()
            // A missing offer id becomes an empty string and a missing channel id becomes app; the
            // other values are passed as they are.
            val url = OrderDialogActivity.UrlBuilder.buildUrl(
                "https://shop.example/createOrder",
                "action" to "ADD",
                "offerId" to (item.offer.idToOrder ?: ""),
                "blsChannelId" to (item.offer.blsChannelId ?: "app"),
                "catalog" to item.offer.catalog,
                "productType" to item.offer.product?.productType,
                "name" to item.offer.product?.name,
                "blsSalesChannelId" to item.offer.blsSalesChannelId
            )
            offersService.value.navigate(OrderDialogCommand(url))
        }
    }
}
