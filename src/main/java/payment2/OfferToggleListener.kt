/*
 * Turns a switch change on a service card into navigation. It first records the new checked state
 * on the holder's model, then opens a web screen when a subscription is switched on, or an order
 * dialog for any other add or remove. Nothing happens when the holder has no model or the model
 * has no service.
 */
package payment2

import android.widget.CompoundButton
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand
import webscreen.OpenWebScreenCommand

class OfferToggleListener(
    private val owner: ServiceViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        run {
            owner.model?.let { model ->
                model.isConnected = isChecked
                model.service?.let { service ->
                    val isSubscription = isChecked && service.product?.serviceType == "subscription"
                    val url = service.product?.connectionUrl
                    if (isSubscription) {
                        // A subscription without a connection URL is not ordered
                        if (url != null) {
                            owner.viewModelLazy.value.navigate(
                                OpenWebScreenCommand(url, service.product?.name ?: "")
                            )
                        }
                    } else {
                        val action = if (isChecked) "ADD" else "REMOVE"
                        // A missing offer id becomes an empty string and a missing channel id
                        // falls back to app. Other nullable values are passed to buildUrl as they
                        // are.
                        owner.viewModelLazy.value.navigate(
                            OrderDialogCommand(
                                OrderDialogActivity.UrlBuilder.buildUrl(
                                    "https://bee.gg/createOrder",
                                    "action" to action,
                                    "offerId" to (service.idToOrder ?: ""),
                                    "blsChannelId" to (service.blsChannelId ?: "app"),
                                    "catalog" to service.catalog,
                                    "productType" to service.product?.productType,
                                    "name" to service.product?.name,
                                    "blsSalesChannelId" to service.blsSalesChannelId
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
