/*
 * A Screen that builds the intent for CustomServiceActivity. A ServiceById, an optional amount and
 * an optional field map are copied into a new PaymentRepeatModel, which is passed along with the
 * service data and the favorite flag.
 */
package my.beeline.hub.ui.velviViaServices.service.custom

import android.content.Context
import android.content.Intent
import java.util.HashMap
import format.toAmount
import navigation4.Screen
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceActivity

class CustomServiceIntentProvider(private val data: ServiceById, private val amount: String?, private val fields: HashMap<String, Any>?, private val fromFavorite: Boolean) : Screen {
    override fun createIntent(context: Context): Intent {
        val repeatModel = PaymentRepeatModel().apply {
            // Each input is applied only when non-null. The qualified this references select the
            // provider's values over the model's properties of the same name.
            data.id?.let { serviceId = it.toLong() }
            data.title?.let { serviceName = it }
            this@CustomServiceIntentProvider.amount?.let { this.amount = it.toAmount() }
            this@CustomServiceIntentProvider.fields?.let { this.fields = it }
        }

        return CustomServiceActivity.createIntent(context, repeatModel, data, fromFavorite)
    }

    override fun getScreenName(): String = CustomServiceIntentProvider::class.java.name

}
