/*
 * Activity that shows a repeat-payment fragment under the card-transfers title and hands it the
 * PaymentRepeatModel from the launching Intent.
 */
package my.beeline.hub.ui.velviViaServices.sim2card

import android.os.Bundle
import app.ui.base.BaseActivity2
import app.payment.repeat.PaymentRepeatFragment
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel

class Sim2CardActivity : BaseActivity2() {

    private val fragment = PaymentRepeatFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.my_specified_transfers_card_transfers)
        setToolbarTitle(title)
        // With a nullable cast, a missing extra gives the fragment null rather than making the
        // activity fail at this line.
        val data = intent.getParcelableExtra("INTENT_REPEAT_PAYMENT") as PaymentRepeatModel?
        fragment.paymentRepeatModel = data
        addFragment(fragment, savedInstanceState)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
