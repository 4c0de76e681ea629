/*
 * Activity that shows a repeat-payment fragment under the other-bank transfer title and passes it
 * the PaymentRepeatModel carried by the Intent.
 */
package my.beeline.hub.ui.velviViaServices.sim2atm

import android.os.Bundle
import app.velvivia.ui.PaymentRepeatFragment
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel

class Sim2AtmActivity : BaseActivity2() {

    private val fragment = PaymentRepeatFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.my_specified_transfers_transfer_to_other_bank)
        setToolbarTitle(title)
        // The cast is to a nullable type, so a missing extra leaves the fragment's model null
        // instead of throwing here.
        val data = intent.getParcelableExtra("INTENT_REPEAT_PAYMENT") as PaymentRepeatModel?
        fragment.paymentRepeat = data
        addFragment(fragment, savedInstanceState)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
