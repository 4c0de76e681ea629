/*
 * Shows the autopayment confirmation screen by reading the payment-creation response from the
 * launching intent and passing it as an argument to a new ConfirmAutoPaymentFragment, which the
 * activity then adds.
 */
package my.beeline.hub.payment.confirm_autopayment

import android.os.Bundle
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse

class ConfirmAutoPaymentActivity : BaseActivity() {

    companion object {

        const val DEFAULT_TAB_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.getString("confirm"))

        // Callers must put the response under "INTENT_PAYMENT_CREATION"; if it is missing, the !!
        // throws before any fragment is created.
        val initPaymentCreationResponse = intent.getParcelableExtra<InitPaymentCreationResponse>("INTENT_PAYMENT_CREATION")!!

        val fragment: Fragment = ConfirmAutoPaymentFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("ARGS_PAYMENT_CREATION", initPaymentCreationResponse)
        }

        addFragment(fragment, savedInstanceState)
    }

}
