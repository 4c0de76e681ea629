/*
 * Hosts the autopayment amount screen. The activity reads the payment-creation object that
 * getIntent put in its extras and passes it into a new SetAutopaymentFragment.
 */
package my.beeline.hub.payment.set_autopayment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.ui.common.base.BaseDetailActivity

class SetAutopaymentActivity : BaseDetailActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.getString("manage_autopay"))
        // The !! throws if the activity is started without this extra, so it must be launched
        // through getIntent.
        val paymentCreation: InitPaymentCreationResponse = intent.getParcelableExtra(INTENT_PAYMENT_CREATION)!!
        addFragment(SetAutopaymentFragment.getNewInstance(paymentCreation), savedInstanceState)
    }

    companion object {
        private const val INTENT_PAYMENT_CREATION = "INTENT_PAYMENT_CREATION"
        fun getIntent(context: Context?, it: InitPaymentCreationResponse) : Intent {
            return Intent(context, SetAutopaymentActivity::class.java).apply {
                putExtra(INTENT_PAYMENT_CREATION, it)
            }
        }
    }
}
