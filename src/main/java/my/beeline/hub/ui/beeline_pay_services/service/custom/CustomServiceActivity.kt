/*
 * Hosts CustomServiceFragment for a payment described by a repeat model and service data.
 * createIntent packs those values and the favourite flag under the keys that onCreate reads back
 * into the fragment. The toolbar title comes from the repeat model. Back presses first unwind the
 * fragment back stack and leave the activity only once it is empty, and only then report
 * SERVICE_EXIT.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom

import my.beeline.hub.analytics.PaymentServicesMetricEnums
import my.beeline.hub.analytics.CustomServiceDorteDorAnalytics as CustomServiceAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceFragment
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import org.koin.android.ext.android.inject

class CustomServiceActivity : BaseActivity() {
    private val customServiceFragment = CustomServiceFragment()
    private val viewModel by inject<CustomServiceAnalytics>()

    companion object {
        fun createIntent(
            context: Context,
            repeat: PaymentRepeatModel?,
            serviceById: ServiceById?,
            fromFavorite: Boolean
        ): Intent {
            return Intent(context, CustomServiceActivity::class.java)
                .apply {
                    putExtras(Bundle().apply {
                        putParcelable("INTENT_REPEAT_PAYMENT", repeat)
                        putParcelable("INTENT_SERVICE_DATA", serviceById)
                        putBoolean("INTENT_SERVICE_FROM_FAVORITE", fromFavorite)
                    })
                }
        }
    }

    override fun onBackPressed() {
        // With two entries on the stack, two presses pop them and a third closes the screen and
        // reports the exit event; pops are never reported.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
            viewModel.reportEvent(PaymentServicesMetricEnums.SERVICE_EXIT.id, emptyMap())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment's fields are set before it is added; missing extras become null, and the
        // flag defaults to false.
        customServiceFragment.repeatPaymentItem = intent.getParcelableExtra("INTENT_REPEAT_PAYMENT")
        customServiceFragment.serviceData = intent.getParcelableExtra("INTENT_SERVICE_DATA")
        customServiceFragment.isFavoriteService = intent.getBooleanExtra("INTENT_SERVICE_FROM_FAVORITE", false)
        // Without a repeat model the toolbar title is left unset.
        customServiceFragment.repeatPaymentItem?.run {
            setToolbarTitle(serviceName)
        }
        addFragment(customServiceFragment, savedInstanceState)
    }
}
