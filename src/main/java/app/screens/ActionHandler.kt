/*
 * Routes a two-argument callback by actionId. Id 0 passes a selected number and its id to
 * GoldenNumbersComponentImpl. Any other id handles an offer toggle from OffersFragment. Switching
 * on a subscription offer opens its connection page in a web view. Every other toggle builds an
 * order URL and opens it in an order dialog.
 */
package app.screens

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogScreen
import offers.OffersFragment
import web.WebViewScreen

internal class ActionHandler(private val actionId: Int, private val component: Any) : (Any?, Any?) -> Unit {
    override operator fun invoke(`object1`: Any?, `object2`: Any?) {
        when (actionId) {
            0 -> {
                val ctn = `object1` as String
                val value = `object2` as Int
                (component as GoldenNumbersComponentImpl).onNumberSelected(ctn, value)
            }
            else -> {
                val offer = `object1` as OfferData
                val state = `object2` as Boolean
                val fragment = component as OffersFragment
                // Only switching a subscription on skips the order dialog, and it returns even
                // when there is no connection URL. Switching a subscription off still goes through
                // the order URL below.
                if (state && offer.product?.serviceType == "subscription") {
                    val connectionUrl = offer.product?.connectionUrl
                    if (connectionUrl != null) {
                        fragment.router.navigateTo(WebViewScreen(connectionUrl, offer.product?.name))
                    }
                    return
                }
                val viewModel = fragment.viewModel
                // The action is ADD when state is true and REMOVE otherwise. A missing offer id
                // becomes an empty value, and a missing channel id defaults to app.
                val url = OrderDialogActivity.buildUrl(
                    "https://shop.example/createOrder",
                    "action" to if (state) "ADD" else "REMOVE",
                    "offerId" to (offer.idToOrder ?: ""),
                    "blsChannelId" to (offer.blsChannelId ?: "app"),
                    "catalog" to offer.catalog,
                    "productType" to offer.product?.productType,
                    "name" to offer.product?.name,
                    "blsSalesChannelId" to offer.blsSalesChannelId,
                    "deferred" to offer.deferredConnectionAllowed.toString(),
                )
                viewModel.router.navigateTo(OrderDialogScreen(url))
            }
        }
    }
}
