/*
 * Opens CustomServiceActivity for a payment service. It fills a fresh PaymentRepeatModel with the
 * service id, the title, the amount and the prefilled field map. It then hands the model, the
 * service and the favorite flag to the activity's factory.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import java.util.HashMap

import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceActivity

class DorteDorCustomServiceScreen(
    val data: ServiceById,
    val amount: String? = null,
    val fields: HashMap<String, Any>? = null,
    val isFavoriteService: Boolean = false,
) : Screen() {
    override fun getActivityIntent(context: Context): Intent {
        val paymentRepeatModel = PaymentRepeatModel()
        // Only non-null values are copied, so any field left null keeps the model's own default.
        data.id?.let { paymentRepeatModel.serviceId = it.toLong() }
        data.title?.let { paymentRepeatModel.serviceName = it }
        // An amount that does not parse, such as "12,50", is stored as null; "12.50" gives 12.5.
        amount?.let { paymentRepeatModel.amount = it.toDoubleOrNull() }
        fields?.let { paymentRepeatModel.fields = it }
        return CustomServiceActivity.createIntent(
            context,
            paymentRepeatModel,
            data,
            isFavoriteService
        )
    }
}
