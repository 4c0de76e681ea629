/*
 * Shows a payment result like the plain status screen, but back navigation reports a success or
 * error exit event from the form data's status and then restarts MainActivity in a fresh task
 * instead of returning a result.
 */
package my.beeline.hub.ui.beeline_pay_services.status.custom

import my.beeline.hub.analytics.PaymentServicesMetricEnums
import my.beeline.hub.analytics.ServiceStatusDorteDorAnalytics
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.ui.main.MainActivity
import org.koin.android.ext.android.inject

class CustomServiceStatusVelviViaActivity : BaseActivity() {
    private val fragment = CustomServiceStatusVelviViaFragment()
    private val analytics by inject<ServiceStatusDorteDorAnalytics>()

    override fun onBackPressed() {
        val formData = fragment.data
        if (formData != null && formData.status) {
            analytics.reportEvent(PaymentServicesMetricEnums.SUCCESS_EXIT.id, emptyMap())
        } else {
            analytics.reportEvent(PaymentServicesMetricEnums.ERROR_EXIT.id, emptyMap())
        }

        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK clears the existing task before MainActivity starts,
        // so this screen and the ones beneath it are removed without a finish call.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val data = intent.getParcelableExtra<ServiceFormData>("INTENT_SIM2SIM_DATA")

        // Throws if the INTENT_SIM2SIM_DATA extra is missing; otherwise the status picks the
        // success or error title.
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
