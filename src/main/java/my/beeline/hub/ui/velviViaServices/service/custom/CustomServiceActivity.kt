/*
 * Screen for custom services. It reads a repeat model, service data and a favorite flag from the
 * extras written by createIntent, and hands them to a PaymentRepeatFragment before adding it. The
 * toolbar title comes from the repeat model's serviceName and is left unset when no repeat model
 * was passed. Pressing back first pops the fragment back stack.
 */
package my.beeline.hub.ui.velviViaServices.service.custom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.valuepicker.ui.PaymentRepeatFragment
import app.ui.base.BaseActivity2
import org.koin.android.ext.android.inject
import my.beeline.hub.analytics.CustomServiceDorteDorAnalytics as CustomFillScreen
import app.screens3.PaymentsEvent
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.velviVia.service.ServiceById

class CustomServiceActivity : BaseActivity2() {

    private val viewModel by inject<CustomFillScreen>()

    private val fragment = PaymentRepeatFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragment.repeatModel = intent.getParcelableExtra("INTENT_REPEAT_PAYMENT")
        fragment.service = intent.getParcelableExtra("INTENT_SERVICE_DATA")
        // The favorites flag goes into the fragment's sending field and defaults to false.
        fragment.sending = intent.getBooleanExtra("INTENT_SERVICE_FROM_FAVORITE", false)

        fragment.repeatModel?.let { setToolbarTitle(it.serviceName) }

        addFragment(fragment, savedInstanceState)
    }

    override fun onBackPressed() {
        // With two stacked entries, two back presses pop them, and only a third press closes the
        // screen and reports the exit event.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
        else {
            super.onBackPressed()
            viewModel.reportEvent(PaymentsEvent.SERVICE_EXIT.id, emptyMap())
        }
    }

    companion object {
        /**
         * Uses the same extra keys that onCreate reads. Null arguments are stored as null
         * parcelables.
         */
        fun createIntent(context: Context, repeatModel: PaymentRepeatModel? = null, service: ServiceById? = null, fromFavorite: Boolean = false): Intent {
            val intent = Intent(context, CustomServiceActivity::class.java)
            val params = Bundle().apply {
                putParcelable("INTENT_REPEAT_PAYMENT", repeatModel)
                putParcelable("INTENT_SERVICE_DATA", service)
                putBoolean("INTENT_SERVICE_FROM_FAVORITE", fromFavorite)
            }
            intent.putExtras(params)
            return intent
        }
    }


}
