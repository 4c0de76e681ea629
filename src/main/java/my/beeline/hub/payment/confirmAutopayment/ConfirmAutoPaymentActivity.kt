/*
 * Shows the autopayment confirmation form as a fragment under a translated "confirm" toolbar
 * title. The form is built from the payment creation response in the intent.
 */
package my.beeline.hub.payment.confirmAutopayment

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse

class ConfirmAutoPaymentActivity : BaseActivity2() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.translate("confirm"))
        // The !! throws if the intent has no INTENT_PAYMENT_CREATION extra.
        addFragment(ConfirmAutoPaymentFragment.newInstance(intent.getParcelableExtra<InitPaymentCreationResponse>("INTENT_PAYMENT_CREATION")!!), savedInstanceState)
    }

    companion object {
        const val DEFAULT_FLAG = 0

    }
}
