/*
 * Opens the autopayment management screen and gives SetAutopaymentFragment the payment-creation
 * response carried in the intent.
 */
package my.beeline.hub.ui.payment.set_autopayment

import android.os.Bundle
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import my.beeline.hub.payment.set_autopayment.SetAutopaymentFragment
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse

class SetAutopaymentActivity : BaseFragmentHostActivity() {

    private val autopaymentFragment = SetAutopaymentFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(localizer.get("manage_autopay"))
        // Starting this activity without the "INTENT_PAYMENT_CREATION" extra fails with a
        // NullPointerException at the !! assertion.
        autopaymentFragment.paymentCreation =
            intent.getParcelableExtra<InitPaymentCreationResponse>("INTENT_PAYMENT_CREATION")!!

        showFragment(autopaymentFragment)
    }
}
