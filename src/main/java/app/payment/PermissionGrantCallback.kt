/*
 * Reacts to a Boolean permission result for the ticket screen: on grant it calls refreshAmount on
 * the view model with arguments picked by the kind of transport form model, and on denial it only
 * logs a warning.
 */
package app.payment

import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.ui.velviViaServices.transport.ticket.TicketFragment
import callback.ResultCallback
import logging.AppLogger

// Handles the permission request result of the ticket screen.
class PermissionGrantCallback(
    private val fragment: TicketFragment
) : ResultCallback<Boolean> {

    override fun accept(result: Boolean) {

        if (result) {
            val transportFormModel = fragment.transportFormModel
            // Both Tolem models pass (true, 2), both Innoforce models pass (false, 1), and the SMS
            // and Onay model passes (false, 2).
            when (transportFormModel) {
                is TransportFormModel.TolemPayTransportModel -> {
                    fragment.viewModel.refreshAmount(true, 2)
                }
                is TransportFormModel.InnoforcePayTransportModel -> {
                    fragment.viewModel.refreshAmount(false, 1)
                }
                is TransportFormModel.TolemPayConfirmModel -> {
                    fragment.viewModel.refreshAmount(true, 2)
                }
                is TransportFormModel.SMSAndOnayPayTransportModel -> {
                    fragment.viewModel.refreshAmount(false, 2)
                }
                is TransportFormModel.InnoforceConfirmModel -> {
                    fragment.viewModel.refreshAmount(false, 1)
                }
                // Without a form model nothing is refreshed.
                null -> {}
            }
        } else {
            AppLogger.warning("Permission not granted")
        }
    }
}
