/*
 * Routes a repeat-payment event from the history details screen to the activity that pays it
 * again, choosing the screen by the model's channel first and its payment way second.
 */
package historydetails

import android.content.Intent
import androidx.lifecycle.Observer
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.ui.beeline_pay_services.history.details.DorteDorHistoryDetailsFragment
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaActivity
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceActivity
import my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardActivity
import my.beeline.hub.utils.DorteDorConstants
import my.beeline.hub.utils.Event

/**
 * Opens the payment again with the repeat model the details gave: a card transfer, a form
 * (FenvaRio) service, or a service paid to a recipient.
 */
class RepeatPaymentObserver(private val fragment: DorteDorHistoryDetailsFragment) :
    Observer<Event<PaymentRepeatModel>> {
    override fun onChanged(value: Event<PaymentRepeatModel>) {
        val context = fragment.context ?: return
        // When getContentIfNotHandled gives null, nothing is opened.
        val model = value.getContentIfNotHandled() ?: return
        // Branch order matters: a card-transfer channel wins even when the payment way also
        // matches the form case.
        val intent = when {
            model.channel == DorteDorConstants.TRANSFER_TO_CARD ->
                Intent(context, Sim2CardActivity::class.java).putExtra("INTENT_REPEAT_PAYMENT", model)
            // Reached only when the channel is not a card transfer; any other model falls to the
            // recipient service, whose id is converted with toInt.
            model.paymentWay == DorteDorConstants.PaymentWayEnums.FENVARIO.id ->
                CustomServiceActivity.createIntent(context, model, null, false)
            else -> ServiceVelviViaActivity.createIntent(context, model.serviceName, model.serviceId.toInt(), model, null, false)
        }
        fragment.startActivity(intent)
    }
}
