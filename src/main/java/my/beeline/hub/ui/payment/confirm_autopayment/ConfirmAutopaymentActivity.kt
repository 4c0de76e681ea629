/*
 * Shows the autopayment confirmation screen. It passes the payment-creation data from the intent
 * to ConfirmAutoPaymentFragment and then shows that fragment.
 */
package my.beeline.hub.ui.payment.confirm_autopayment

import android.os.Bundle
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import my.beeline.hub.payment.confirm_autopayment.ConfirmAutoPaymentFragment
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse

class ConfirmAutopaymentActivity : BaseFragmentHostActivity() {

    private val confirmFragment = ConfirmAutoPaymentFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(localizer.get("confirm"))
        // The !! makes onCreate throw when the "INTENT_PAYMENT_CREATION" extra is absent, so
        // callers must always supply it.
        confirmFragment.paymentCreation =
            intent.getParcelableExtra<InitPaymentCreationResponse>("INTENT_PAYMENT_CREATION")!!
        showFragment(confirmFragment)
    }
}
