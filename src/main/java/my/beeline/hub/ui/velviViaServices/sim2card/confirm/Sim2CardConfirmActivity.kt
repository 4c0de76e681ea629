/*
 * Activity that hosts the card-transfer confirmation fragment and gives it the ServiceFormData
 * read from the launching Intent before the fragment is added.
 */
package my.beeline.hub.ui.velviViaServices.sim2card.confirm

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import sim2card.confirm.Sim2CardConfirmFragment

class Sim2CardConfirmActivity: BaseActivity2() {

    private val fragment = Sim2CardConfirmFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.my_specified_transfers_card_transfers))
        // A missing extra does not stop the activity here, because the fragment simply receives
        // null.
        val data = intent.getParcelableExtra("INTENT_SIM2CARD_DATA") as ServiceFormData?
        fragment.serviceFormData = data
        addFragment(fragment,savedInstanceState)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
