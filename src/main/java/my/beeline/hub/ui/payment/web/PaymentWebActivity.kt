/*
 * Hosts PaymentWebFragment under the "payment" toolbar title and feeds it the payment-creation
 * response from the intent.
 */
package my.beeline.hub.ui.payment.web

import android.os.Bundle
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import my.beeline.hub.payment.web.PaymentWebFragment
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse

class PaymentWebActivity : BaseFragmentHostActivity() {

    companion object {
        @JvmStatic
        val intentPaymentCreationKey get() = "INTENT_PAYMENT_CREATION"
    }

    private val webFragment = PaymentWebFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(localizer.get("payment"))
        // Because of the non-null assertion, the activity fails at creation if the extra is
        // missing.
        webFragment.paymentCreation =
            intent.getParcelableExtra<InitPaymentCreationResponse>("INTENT_PAYMENT_CREATION")!!
        showFragment(webFragment)
    }
}
