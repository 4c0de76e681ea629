/*
 * A Screen that turns a ServiceById, plus an optional amount and recipient, into a
 * PaymentRepeatModel and then into an intent from ServiceVelviViaActivity.createIntent. Each
 * optional input is copied only when it is non-null, so missing values keep the model's defaults.
 */
package my.beeline.hub.ui.velviViaServices.service

import android.content.Context
import android.content.Intent
import format.toAmount
import navigation4.Screen
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaActivity

class ServiceVelviViaIntentProvider(private val data: ServiceById, private val amount: String?, private val recipient: String?, private val fromFavorite: Boolean): Screen {
    override fun createIntent(context: Context): Intent {
        val repeatModel = PaymentRepeatModel().apply {
            data.id?.let { serviceId = it.toLong() }
            data.title?.let { serviceName = it }
            // The amount string is converted with toAmount. The qualified this selects the
            // provider's amount rather than the model's property of the same name.
            this@ServiceVelviViaIntentProvider.amount?.let { this.amount = it.toAmount() }
            recipient?.let { this.recepient = recipient }
        }

        return ServiceVelviViaActivity.createIntent(context = context, serviceName = repeatModel.serviceName, serviceId = repeatModel.serviceId.toInt(), repeat = repeatModel, serviceById = data, fromFavorite = fromFavorite)
    }

    override fun getScreenName(): String = ServiceVelviViaIntentProvider::class.java.name

}
