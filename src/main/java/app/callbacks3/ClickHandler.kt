/*
 * Turns a view click into one of four actions, picked by the kind given at construction. The
 * target is cast to the type that kind expects: kind 0 is a details screen, 1 a toolbar model, 2 a
 * price plan offer and any other value a transport history item. A mismatched pair makes the cast
 * throw ClassCastException on the first click. Results go out through LiveData events, a command
 * channel or a started activity.
 */
package app.callbacks3

import android.view.View
import androidx.core.os.bundleOf
import app.auth4.ToolbarModel
import app.dortedor.details.DorteDorHistoryDetailsFragment
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.ui.velviViaServices.transport.ticket.TransportTicketActivity
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment2

class ClickHandler(private val kind: Int, private val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as DetailsFragment).servicesViewModel.actionClickEvent.postValue(Event(Unit))
            }
            1 -> {
                (target as ToolbarModel).onClick.invoke()
            }
            2 -> {
                val fragment = target as PricePlanDetailsFragment2
                val vm = fragment.viewModel

                // This is checked first, so a payable offer in pay mode goes to top-up even when
                // it is also a subscription; a missing amount posts 0.
                if (vm.payModeEnabled.value == true && vm.offer?.action?.isPay() == true) {
                    val topupAmount = vm.offer?.action?.topUpAmount?.amount?.toInt() ?: 0
                    vm.topUpEvent.postValue(Event(topupAmount))
                } else if (vm.offer?.product?.serviceType == "subscription") {
                    vm.openUrlEvent.postValue(Event(vm.offer?.product?.connectionUrl ?: ""))
                } else {
                    // Only an explicit false blocks removal; a null offer or a null changeAllowed
                    // falls through to the order dialog.
                    if (vm.orderAction == "REMOVE" && vm.offer?.changeAllowed == false) {
                        val res = if (vm.offer?.isProductTypeGroupDevice() == true)
                            "can_not_disconnect_wifi"
                        else
                            "can_not_disconnect_service"
                        vm.messageEvent.postValue(Event(vm.resourceProvider.getString(res)))
                    } else {

                        val args = bundleOf(
                            "blsId" to vm.offer?.product?.id,
                            "priceplan" to true
                        )

                        // Null-safe fields fall back where given: offerId to "" and blsChannelId
                        // to "app". Deferred becomes the text "null" when
                        // deferredConnectionAllowed is null, and "true" or "false" otherwise.
                        vm.commands.send(
                            OrderDialogCommand(
                                OrderDialogActivity.UrlBuilder.buildUrl(
                                    "https://shop.example/createOrder",
                                    "action" to vm.orderAction,
                                    "offerId" to (vm.offer?.idToOrder ?: ""),
                                    "blsChannelId" to (vm.offer?.blsChannelId ?: "app"),
                                    "catalog" to vm.offer?.catalog,
                                    "productType" to vm.offer?.product?.productType,
                                    "name" to vm.offer?.product?.name,
                                    "blsSalesChannelId" to vm.offer?.blsSalesChannelId,
                                    "deferred" to (vm.offer?.deferredConnectionAllowed.toString())
                                ),
                                toolbar = 4,
                                args = args
                            )
                        )
                    }
                }
            }
            else -> {
                val fragment = target as DorteDorHistoryDetailsFragment

                // A null history item makes the click do nothing.
                fragment.historyItem?.let { item ->
                    val model = if (fragment.historyItem?.channel == "INNOFORCE") {
                        // The transaction id is turned into text and then parsed, so "12345" gives
                        // 12345, while a null or non-numeric id gives 0.
                        val innoforceResponse = InnoforcePayResponse(
                            client_card_order_id = fragment.historyItem?.txnId.toString().toLongOrNull()
                                ?: 0, operation_id = item.operationId
                        )
                        TransportFormModel.InnoforcePayTransportModel(innoforceResponse)
                    } else {
                        // Any channel other than INNOFORCE, including null, lands here, and a null
                        // channel is replaced by "SMS_BUS".
                        TransportFormModel.SMSAndOnayPayTransportModel().apply {
                            txnId = item.operationId.toString()
                            channel = fragment.historyItem?.channel ?: "SMS_BUS"
                        }
                    }
                    TransportTicketActivity.TicketIntentFactory.createTicketIntent(
                        fragment.context, model, "FROM_HISTORY_DETAILS"
                    ).let { fragment.startActivity(it) }
                }
            }
        }
    }
}
