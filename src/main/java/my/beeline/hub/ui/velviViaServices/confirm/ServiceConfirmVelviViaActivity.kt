/*
 * Hosts the service payment confirmation form and reports an analytics event when the user leaves
 * it. Callers build the launch intent through IntentBuilder, and onCreate reads the same extras
 * back, copies them into ServiceFormFragment arguments under their own keys, and attaches the
 * fragment. The stored fragment reference is read on back press to choose which event to send: the
 * two sim-to-sim events go to otpViewModel, and every other exit goes to viewModel.
 */
package my.beeline.hub.ui.velviViaServices.confirm

import app.screens3.CustomEventAnalytics as OTPViewModel
import app.screens3.PaymentsEvent
import my.beeline.hub.analytics.ServiceConfirmDorteDorAnalytics as PaymentsViewModel
import app.screens3.Sim2SimEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import org.koin.android.ext.android.inject
import servicepayment.ServiceFormFragment

class ServiceConfirmVelviViaActivity : BaseActivity2(){

    private val otpViewModel: OTPViewModel by inject()
    private val viewModel: PaymentsViewModel by inject()

    /**
     * Assigned in onCreate and read only by onBackPressed to decide which exit event to send.
     */
    lateinit var confirmFragment: ServiceFormFragment

    override fun onBackPressed() {
        super.onBackPressed()
        // The isInitialized check keeps back handling from throwing if the fragment was never
        // assigned. Sim-to-sim flows report either the OTP or the confirm exit, depending on
        // skipValidation.
        if (::confirmFragment.isInitialized && confirmFragment.isSim2Sim) {
            if (confirmFragment.skipValidation) {
                otpViewModel.trackEvent(Sim2SimEvent.OTP_EXIT.id, emptyMap())
            } else {
                otpViewModel.trackEvent(Sim2SimEvent.CONFIRM_EXIT.id, emptyMap())
            }
        } else {
            viewModel.reportEvent(PaymentsEvent.CONFIRMATION_EXIT.id, emptyMap())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.beeline_pay_title)

        // The form data is required: a missing extra throws here, so launch this screen only
        // through IntentBuilder.
        val serviceFormData = intent.getParcelableExtra<ServiceFormData>("INTENT_SIM2SIM_DATA")!!
        // A missing service type becomes an empty string, so the fragment argument is never null.
        val serviceType = intent.getStringExtra("INTENT_SERVICE_TYPE") ?: ""

        val flagFavourite = intent.getBooleanExtra("INTENT_SERVICE_FROM_FAVORITE", false)

        // The fragment takes its inputs as arguments rather than fields, so they survive
        // recreation along with the fragment state.
        ServiceFormFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("ARGS_SIM2SIM_DATA", serviceFormData)
                putString("ARGS_SERVICE_TYPE", serviceType)
                putBoolean("ARGS_SERVICE_FROM_FAVORITE", flagFavourite)
            }
            addFragment(it, savedInstanceState)
            confirmFragment = it
        }
    }

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    object IntentBuilder {
        fun createIntent(context: Context, data: ServiceFormData, serviceType: String, flagFavourite: Boolean): Intent =
            Intent(context, ServiceConfirmVelviViaActivity::class.java).apply {
                putExtra("INTENT_SIM2SIM_DATA", data)
                putExtra("INTENT_SERVICE_TYPE", serviceType)
                putExtra("INTENT_SERVICE_FROM_FAVORITE", flagFavourite)
            }
    }
}
