/*
 * Hosts the sim-to-card screen by setting its toolbar title and attaching a PaymentRepeatFragment
 * that receives any PaymentRepeatModel found in the launching intent.
 */
package my.beeline.hub.ui.beeline_pay_services.sim2card

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import app.payment.repeat.PaymentRepeatFragment

class Sim2CardActivity : BaseActivity() {
    private val fragment = PaymentRepeatFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setToolbarTitle(getString(R.string.bee_pay_card_card_title))

        // The key is a string literal that must match the sender's; if the extra is absent, null
        // is passed on to the fragment.
        val paymentRepeat = intent.getParcelableExtra<PaymentRepeatModel?>("INTENT_REPEAT_PAYMENT")
        fragment.paymentRepeatModel = paymentRepeat
        addFragment(fragment, savedInstanceState)
    }


    companion object {
        const val defaultCode = 0
    }
}
