/*
 * Opens ServiceVelviViaActivity for a payment service. It copies the service id, title, amount and
 * recipient into a fresh PaymentRepeatModel. The activity's factory then receives the model, the
 * service and the favorite flag.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaActivity

class DorteDorServiceScreen(
    val data: ServiceById,
    val amount: String? = null,
    val recipient: String? = null,
    val isFavoriteService: Boolean = false,
) : Screen() {
    override fun getActivityIntent(context: Context): Intent {
        val paymentRepeatModel = PaymentRepeatModel()
        data.id?.let { paymentRepeatModel.serviceId = it.toLong() }
        data.title?.let { paymentRepeatModel.serviceName = it }
        amount?.let { paymentRepeatModel.amount = it.toDoubleOrNull() }
        recipient?.let { paymentRepeatModel.recepient = it }
        // The name and id passed here are read back from the model, with the id narrowed from Long
        // to Int, so they hold the model's defaults when data had none.
        return ServiceVelviViaActivity.createIntent(
            context, paymentRepeatModel.serviceName,
            paymentRepeatModel.serviceId.toInt(), paymentRepeatModel, data, isFavoriteService
        )
    }
}
