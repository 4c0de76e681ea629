/*
 * Shows a payment's status: passes the intent's payment-creation response to PaymentStatusFragment
 * and displays it under the "payment" toolbar title.
 */
package my.beeline.hub.ui.payment.status

import android.os.Bundle
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import my.beeline.hub.payment.status.PaymentStatusFragment
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse

class PaymentStatusActivity : BaseFragmentHostActivity() {

    private val statusFragment = PaymentStatusFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(localizer.get("payment"))
        // Requires the "INTENT_PAYMENT_CREATION" extra; the !! throws when it is missing.
        statusFragment.paymentCreation =
            intent.getParcelableExtra<InitPaymentCreationResponse>("INTENT_PAYMENT_CREATION")!!
        showFragment(statusFragment)
    }
}
