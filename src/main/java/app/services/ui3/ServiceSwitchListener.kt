/*
 * Handles a flip of a service switch. It writes the new state onto the holder's selected model,
 * then either opens a subscription's connection web page or opens an order dialog whose URL is
 * built from the offer's fields.
 */
package app.services.ui3

import android.widget.CompoundButton
import webscreen.OpenWebScreenCommand
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand

class ServiceSwitchListener(
    private val owner: ServiceViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(btn: CompoundButton, checked: Boolean) {
        // A flip before any model is bound is ignored.
        val service = owner.selectedModel ?: return
        // The flag is set before navigation, so it stays changed even when no screen opens.
        service.isConnected = checked
        service.service?.also {
            if (checked && it.product?.serviceType == "subscription") {
                // Subscriptions open their connection page; without one nothing is done
                val connectionUrl = it.product?.connectionUrl ?: return
                owner.viewModel.value.navigate(OpenWebScreenCommand(connectionUrl, it.product?.name ?: ""))
            } else {
                // Turning a switch off always comes here, even for subscriptions, so removal goes
                // through the order dialog.
                val action = if (checked) "ADD" else "REMOVE"
                owner.viewModel.value.navigate(
                    OrderDialogCommand(
                        OrderDialogActivity.UrlBuilder.buildUrl(
                            "https://shop.example/createOrder",
                            "action" to action,
                            "offerId" to (it.idToOrder ?: ""),
                            "blsChannelId" to (it.blsChannelId ?: "app"),
                            "catalog" to it.catalog,
                            "productType" to it.product?.productType,
                            "name" to it.product?.name,
                            "blsSalesChannelId" to it.blsSalesChannelId
                        )
                    )
                )
            }
        }
    }
}
