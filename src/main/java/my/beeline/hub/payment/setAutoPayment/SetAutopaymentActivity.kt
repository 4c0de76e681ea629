/*
 * Hosts the autopayment setup screen: reads the payment-creation response from the launching
 * intent and passes it to SetAutopaymentFragment as an argument, under a translated manage_autopay
 * title.
 */
package my.beeline.hub.payment.setAutoPayment

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse

class SetAutopaymentActivity : BaseActivity2() {

    companion object {
        private const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.translate("manage_autopay"))
        // The !! throws during creation if the extra is absent, so callers must put it under
        // INTENT_PAYMENT_CREATION.
        val paymentInitData = intent.getParcelableExtra<InitPaymentCreationResponse>(SetAutopaymentFragment.INTENT_PAYMENT_CREATION)!!
        addFragment(SetAutopaymentFragment().apply { arguments = Bundle().apply { putParcelable(SetAutopaymentFragment.ARGS_PAYMENT_CREATION, paymentInitData) } }, savedInstanceState)
    }

}
