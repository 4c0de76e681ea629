/*
 * Hosts the confirmation screen for dynamic services and reports a confirmation-exit event on back
 * press. Unlike the standard confirm activity, it passes the intent values to
 * CustomServiceConfirmFragment through properties rather than arguments. It also always reports
 * the same event.
 */
package my.beeline.hub.ui.velviViaServices.confirm.custom

import app.screens3.PaymentsEvent
import my.beeline.hub.analytics.ServiceConfirmDorteDorAnalytics as PaymentsViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import confirm.CustomServiceConfirmFragment
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import org.koin.android.ext.android.inject

class CustomServiceConfirmVelviViaActivity : BaseActivity2() {

    /**
     * Created with the activity, so it exists before onCreate and back handling needs no
     * initialization check.
     */
    val serviceFragment = CustomServiceConfirmFragment()

    private val viewModel: PaymentsViewModel by inject()

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.reportEvent(PaymentsEvent.CONFIRMATION_EXIT.id, emptyMap())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.beeline_pay_title)

        // Left nullable and handed on as is, so a missing extra does not fail here.
        val serviceFormData = intent.getParcelableExtra<ServiceFormData>("INTENT_SIM2SIM_DATA")

        with(serviceFragment) {
            this.serviceFormData = serviceFormData
            serviceType = intent.getStringExtra("INTENT_SERVICE_TYPE")
            // The favourite flag from the intent is stored in the fragment's flagPending property.
            flagPending = intent.getBooleanExtra("INTENT_SERVICE_FROM_FAVORITE", false)
            addFragment(this, savedInstanceState)
        }
    }

    object CustomIntentBuilder {
        fun createIntent(context: Context, data: ServiceFormData, flagFavourite: Boolean): Intent =
            Intent(context, CustomServiceConfirmVelviViaActivity::class.java).apply {
                putExtra("INTENT_SIM2SIM_DATA", data)
                // The service type is fixed, so callers supply only the form data and the
                // favourite flag.
                putExtra("INTENT_SERVICE_TYPE", "dynamic_service")
                putExtra("INTENT_SERVICE_FROM_FAVORITE", flagFavourite)
            }
    }
}
