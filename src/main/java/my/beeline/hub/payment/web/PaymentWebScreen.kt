/*
 * Navigation screen that wraps a payment response and an optional source type and turns them into
 * a PaymentWebActivity intent; its screen name is the fully qualified class name.
 */
package my.beeline.hub.payment.web

import android.content.Context
import android.content.Intent
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.utils.PaymentFromType
import navigation4.Screen

class PaymentWebScreen(
    val paymentResponse: InitPaymentCreationResponse,
    val paymentFromType: PaymentFromType?
) : Screen {


    override fun getScreenName(): String {
        return PaymentWebScreen::class.java.name
    }

    override fun createIntent(context: Context): Intent {
        val args = PaymentWebActivity.Args(paymentResponse, paymentFromType)
        return PaymentWebActivity.createIntent(context, args)
    }
}
