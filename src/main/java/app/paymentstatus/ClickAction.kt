package app.paymentstatus

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import app.ui.sheetpager.PayViewPagerBottomSheet
import my.beeline.hub.utils.Event
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.menu.chat.ui.chat.OnlineChatBotActivity
import my.beeline.hub.payment.status.PaymentStatusFragment
import my.beeline.hub.ui.velviViaServices.transport.ticket.TicketFragment
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand
import my.beeline.hub.ui.main.DashboardScreen
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment2
import payment3.CloseScreenEvent

/**
 * Click handler that runs one action on value, selected by case_; any case above 3 dismisses a
 * PayViewPagerBottomSheet.
 */
class ClickAction(
    val case_: Int,
    val value: Any?,
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        handleClick(p0)
    }

    private fun closeChat(value: Any?) {
        (value as OnlineChatBotActivity).finish()
    }

    private fun dismissSheet(value: Any?) {
        (value as PayViewPagerBottomSheet).dismiss()
    }

    private fun closePaymentStatus(value: Any?) {
        val fragment = value as PaymentStatusFragment
        // Screens opened from fix diagnostics get a close event instead of going to the dashboard.
        if (fragment.paymentCreation.isFromSyriTro) {
            fragment.userProvider.value.navigate(CloseScreenEvent(true))
        } else {
            fragment.userProvider.value
                .navigate(DashboardScreen())
        }
    }

    private fun retryTicket(value: Any?) {
        val ticketFragment = value as TicketFragment
        val viewModel = ticketFragment.viewModel
        val transportModel = viewModel.item
        if (transportModel is TransportFormModel.SMSAndOnayPayTransportModel) {
            // Outside the transport status flow only the txnId is posted; from it, the balance
            // request is rebuilt from the model's fields.
            if (viewModel.paymentSource != "FROM_TRANSPORT_STATUS") {
                viewModel.sourceTrigger.postValue(transportModel.txnId)
            } else {
                val data = HashMap<String, Long>()
                data["num"] = transportModel.num
                // fromZone and toZone are added only when set, so the map may lack those keys.
                transportModel.fromZone?.let { fromZone: Long ->
                    data["fromZone"] = fromZone
                }
                transportModel.toZone?.let { toZone: Long ->
                    data["toZone"] = toZone
                }
                // Here txnId holds the view model's subscriptionId, not the model's txnId.
                data["txnId"] = viewModel.subscriptionId
                viewModel.balanceTrigger.postValue(data)
            }
        } else if (transportModel is TransportFormModel.TolemPayTransportModel) {
            val txnId = transportModel.item.txnId
            // Tolem and Innoforce tickets are reloaded by a suspend call in viewModelScope.
            viewModel.viewModelScope.launch {
                viewModel.loadTolemTicket(txnId)
            }
        } else if (transportModel is TransportFormModel.InnoforcePayTransportModel) {
            val txnId = transportModel.item.txnId
            viewModel.viewModelScope.launch {
                viewModel.loadInnoforceTicket(txnId)
            }
        } else {
            // An unknown model type is only logged; nothing is retried.
            AppLogger.d("TransportTicketViewModel: onRetryClick: unknown type")
        }
    }

    private fun orderPricePlanLeave(value: Any?) {
        val fragment = value as PricePlanDetailsFragment2
        val viewModel = fragment.viewModel
        // A null isGroupMember counts as not a member and posts the event.
        if (viewModel.isGroupMember.value == true) {
            val dashboardResponse = viewModel.dashboardRepository.dashboard
            val sharedDetails = dashboardResponse?.pricePlanShareDetails
            // A missing dashboard or share details sends a null mainAccount to buildUrl.
            val url = OrderDialogActivity.UrlBuilder.buildUrl(
                "https://orders.example/createOrder",
                Pair("action", "SEB_LEAVE"),
                Pair("mainAccount", sharedDetails?.groupOwner)
            )
            val bundle = Bundle()
            bundle.putBoolean("priceplan", true)
            // The "priceplan" flag marks the order dialog as opened from the price plan screen.
            viewModel.router.navigate(OrderDialogCommand(url, 4, bundle))
        } else {
            viewModel.eventLiveData.postValue(Event(Unit))
        }
    }

    private fun handleClick(view: View?) {
        when (case_) {
            0 -> closePaymentStatus(value)
            1 -> retryTicket(value)
            2 -> orderPricePlanLeave(value)
            3 -> closeChat(value)
            else -> dismissSheet(value)
        }
    }
}
