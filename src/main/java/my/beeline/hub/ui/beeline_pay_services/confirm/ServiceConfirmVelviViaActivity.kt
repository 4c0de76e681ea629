/*
 * Shows a confirmation screen for a ServiceFormData by hosting a ServiceConfirmVelviViaFragment,
 * and reports an analytics exit event when the user goes back. createIntent packs the form data,
 * service type and favorite flag as extras. onCreate reads them back, copies them into the
 * fragment's argument bundle under different keys, adds the fragment and keeps a reference to it.
 * onBackPressed reads that fragment's Sim2Sim and OTP flags to choose the tracker and event it
 * reports.
 */
package my.beeline.hub.ui.beeline_pay_services.confirm

import my.beeline.hub.analytics.Sim2SimMetricEnums
import my.beeline.hub.analytics.Sim2SimAnalytics
import my.beeline.hub.analytics.ServiceConfirmDorteDorAnalytics as ConfirmationTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import org.koin.android.ext.android.inject

class ServiceConfirmVelviViaActivity : BaseActivity() {

    /**
     * The extra keys are private, so callers must build the intent through createIntent for
     * onCreate to find the form data.
     */
    companion object IntentFactory {
        private const val INTENT_SIM2SIM_DATA = "INTENT_SIM2SIM_DATA"
        private const val INTENT_SERVICE_TYPE = "INTENT_SERVICE_TYPE"
        private const val INTENT_SERVICE_FROM_FAVORITE = "INTENT_SERVICE_FROM_FAVORITE"

        fun createIntent(
                context: Context,
                data: ServiceFormData,
                serviceType: String?,
                fromFavorite: Boolean
            ): Intent = Intent(context, ServiceConfirmVelviViaActivity::class.java).apply {
                putExtra(INTENT_SIM2SIM_DATA, data)
                putExtra(INTENT_SERVICE_TYPE, serviceType)
                putExtra(INTENT_SERVICE_FROM_FAVORITE, fromFavorite)
            }
    }

    private val otpExitTracker by inject<Sim2SimAnalytics>()
    private val confirmationTracker by inject<ConfirmationTracker>()

    private var fragment: ServiceConfirmVelviViaFragment? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // Reports which confirmation step the user left from
        fragment?.let {
            // For example, a Sim2Sim flow with the OTP field showing reports OTP_EXIT, a Sim2Sim
            // flow still on the confirm step reports CONFIRM_EXIT, and any other service calls
            // onExit.
            if (it.isSim2Sim) {
                if (it.isOtpVisible) {
                    otpExitTracker.reportEvent(Sim2SimMetricEnums.OTP_EXIT.id)
                } else {
                    otpExitTracker.reportEvent(Sim2SimMetricEnums.CONFIRM_EXIT.id)
                }
            } else confirmationTracker.onExit()
        }
            ?: confirmationTracker.onExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.deposit_toolbar)

        // The non-null assertion throws if the intent lacks the form data, so this activity has to
        // be started with an intent from createIntent.
        val intentData = intent.getParcelableExtra<ServiceFormData>(INTENT_SIM2SIM_DATA)!!
        // A missing service type becomes an empty string before it reaches the fragment.
        val serviceType = intent.getStringExtra(INTENT_SERVICE_TYPE).orEmpty()
        val fromFavorite = intent.getBooleanExtra(INTENT_SERVICE_FROM_FAVORITE, false)

        val fragment = ServiceConfirmVelviViaFragment().apply {
            arguments = Bundle().apply {
                // These argument keys differ from the intent keys and must match the names
                // ServiceConfirmVelviViaFragment reads.
                putParcelable("ARGS_SIM2SIM_DATA", intentData)
                putString("ARGS_SERVICE_TYPE", serviceType)
                putBoolean("ARGS_SERVICE_FROM_FAVORITE", fromFavorite)
            }
        }

        addFragment(fragment, savedInstanceState)

        this.fragment = fragment
    }
}
