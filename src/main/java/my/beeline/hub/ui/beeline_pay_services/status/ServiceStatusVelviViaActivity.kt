/*
 * Shows the result of a payment service. onCreate reads ServiceFormData from the intent, picks a
 * success or error title from its status and passes the data to a status fragment. On back, the
 * same status decides the activity result code and which exit event is reported, with the
 * fragment's isSim2Sim flag choosing between the sim-to-sim and the payment-services analytics.
 */
package my.beeline.hub.ui.beeline_pay_services.status

import my.beeline.hub.analytics.PaymentServicesMetricEnums
import my.beeline.hub.analytics.Sim2SimMetricEnums
import my.beeline.hub.analytics.Sim2SimAnalytics
import my.beeline.hub.analytics.ServiceStatusDorteDorAnalytics
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import org.koin.android.ext.android.inject

class ServiceStatusVelviViaActivity : BaseActivity() {
    private val sim2SimAnalytics by inject<Sim2SimAnalytics>()
    private val analytics by inject<ServiceStatusDorteDorAnalytics>()
    private val fragment = ServiceStatusVelviViaFragment()

    override fun onBackPressed() {
        val data = Intent()
        // 2002 is the success result, 2003 the error result
        this.setResult(2002, data)

        // Read back from the fragment, so it is the data set in onCreate; a null value counts as
        // an error, so status false or no data gives 2003 and an error-exit event.
        val formData = fragment.data
        if (formData != null && formData.status) {
            setResult(2002, data)
            if (fragment.isSim2Sim) {
                sim2SimAnalytics.reportEvent(Sim2SimMetricEnums.SUCCESS_EXIT.id)
            } else {
                analytics.reportEvent(PaymentServicesMetricEnums.SUCCESS_EXIT.id, emptyMap())
            }
        } else {
            setResult(2003, data)
            if (fragment.isSim2Sim) {
                sim2SimAnalytics.reportEvent(Sim2SimMetricEnums.ERROR_EXIT.id)
            } else {
                analytics.reportEvent(PaymentServicesMetricEnums.ERROR_EXIT.id, emptyMap())
            }
        }

        // super.onBackPressed is not called, so finish is what closes the screen once the result
        // is set.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val data = intent.getParcelableExtra<ServiceFormData>("INTENT_SIM2SIM_DATA")

        if (data!!.status) {
            setTitle(R.string.sim_to_atm_status_success)
        } else {
            setTitle(R.string.sim_to_atm_status_error)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        fragment.data = data
        addFragment(fragment, savedInstanceState)

    }

    companion object {
        const val defaultCode = 0
    }
}
