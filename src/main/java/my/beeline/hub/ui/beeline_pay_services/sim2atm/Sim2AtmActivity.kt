/*
 * Hosts the sim-to-ATM screen: onCreate sets the toolbar title, passes an optional
 * PaymentRepeatModel from the intent to a PaymentRepeatFragment and then attaches it.
 */
package my.beeline.hub.ui.beeline_pay_services.sim2atm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import app.velvivia.ui.PaymentRepeatFragment

class Sim2AtmActivity : BaseActivity() {
    private val fragment = PaymentRepeatFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setToolbarTitle(getString(R.string.bee_pay_services_sim_to_atm_title))

        // Null when the extra is absent, as with intents from getIntent, which adds no extras; the
        // fragment then receives null.
        val paymentRepeat = intent.getParcelableExtra<PaymentRepeatModel?>("INTENT_REPEAT_PAYMENT")
        fragment.paymentRepeat = paymentRepeat
        addFragment(fragment, savedInstanceState)
    }

    class Launcher

    companion object {
        fun getIntent(context: Context?): Intent = Intent(context, Sim2AtmActivity::class.java)

        const val defaultCode = 0
    }
}
