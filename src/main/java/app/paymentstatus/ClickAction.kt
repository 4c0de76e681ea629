package app.paymentstatus

import android.view.View
import app.ui.sheetpager.PayViewPagerBottomSheet
import my.beeline.hub.menu.chat.ui.chat.OnlineChatBotActivity
import my.beeline.hub.payment.status.PaymentStatusFragment
import my.beeline.hub.ui.velviViaServices.transport.ticket.TicketFragment
import my.beeline.hub.ui.main.DashboardScreen
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment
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
            fragment.userProvider.navigate(CloseScreenEvent(true))
        } else {
            fragment.userProvider
                .navigate(DashboardScreen())
        }
    }

    // The ticket view model's onRetryClick holds the retry: the SMS/Onay model re-posts its
    // txnId or the purchase parameters, Tolem and Innoforce tickets reload in viewModelScope.
    private fun retryTicket(value: Any?) {
        (value as TicketFragment).viewModel.onRetryClick()
    }

    // The price plan view model's onChangeOfferClick: a SEB group member gets the SEB_LEAVE order
    // dialog (flag "priceplan"), anyone else the main screen.
    private fun orderPricePlanLeave(value: Any?) {
        (value as PricePlanDetailsFragment).viewModel.onChangeOfferClick()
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
