/*
 * Hosts the sim-to-card confirmation step: it titles the toolbar, reads ServiceFormData from the
 * launching intent and gives it to a Sim2CardConfirmFragment before attaching it.
 */
package my.beeline.hub.ui.beeline_pay_services.sim2card.confirm

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.ui.beeline_pay_services.sim2card.confirm.Sim2CardConfirmFragment

class Sim2CardConfirmActivity : BaseActivity() {
    private val fragment = Sim2CardConfirmFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setToolbarTitle(getString(R.string.bee_pay_card_card_title))

        val formData = intent.getParcelableExtra<ServiceFormData>("INTENT_SIM2CARD_DATA")
        // Assigned before addFragment; without the extra this is null, since no null check is made
        // here.
        fragment.formData = formData
        addFragment(fragment, savedInstanceState)
    }


    companion object {
        const val defaultCode = 0
    }
}
