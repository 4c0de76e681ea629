/*
 * Shows the confirmation screen for a custom service by hosting a
 * CustomServiceConfirmVelviViaFragment. createIntent always tags the request with the service type
 * dynamic_service, whatever the caller passes in the form data. onCreate copies the extras
 * straight onto properties of a fragment instance created with the activity, then adds it. Every
 * back press reports one generic exit event.
 */
package my.beeline.hub.ui.beeline_pay_services.confirm.custom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import my.beeline.hub.analytics.ServiceConfirmDorteDorAnalytics
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import org.koin.android.ext.android.inject

class CustomServiceConfirmVelviViaActivity : BaseActivity() {

    companion object IntentFactory {
        private const val INTENT_SIM2SIM_DATA = "INTENT_SIM2SIM_DATA"
        private const val INTENT_SERVICE_TYPE = "INTENT_SERVICE_TYPE"
        private const val INTENT_SERVICE_FROM_FAVORITE = "INTENT_SERVICE_FROM_FAVORITE"

        fun createIntent(
                context: Context,
                data: ServiceFormData,
                fromFavorite: Boolean
            ): Intent = Intent(context, CustomServiceConfirmVelviViaActivity::class.java).apply {
                putExtra(INTENT_SIM2SIM_DATA, data)
                putExtra(INTENT_SERVICE_TYPE, "dynamic_service")
                putExtra(INTENT_SERVICE_FROM_FAVORITE, fromFavorite)
            }
    }

    /**
     * Created together with the activity, so onCreate can set its properties before addFragment;
     * the values travel as properties, not as an argument bundle.
     */
    private val formState = CustomServiceConfirmVelviViaFragment()
    private val confirmationTracker by inject<ServiceConfirmDorteDorAnalytics>()

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and does not distinguish which step the user left
        // from.
        confirmationTracker.onExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.deposit_toolbar)

        formState.data = intent.getParcelableExtra(INTENT_SIM2SIM_DATA)
        formState.serviceType = intent.getStringExtra(INTENT_SERVICE_TYPE)
        formState.isFavoriteService = intent.getBooleanExtra(INTENT_SERVICE_FROM_FAVORITE, false)

        // The fragment is added with the intent values already set on it.
        addFragment(formState, savedInstanceState)
    }
}
