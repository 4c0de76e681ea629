/*
 * Confirmation screen for a transport payment. createConfirmIntent packs a form model, a channel
 * string and an extra JSON string into intent extras. onCreate reads them back under the same keys
 * and copies them onto the JalvoLorFragment's properties before adding it through BaseActivity2.
 * Leaving with back reports CONFIRM_EXIT to the transport analytics.
 */
package my.beeline.hub.ui.velviViaServices.transport.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.analytics.TransportAnalytics
import my.beeline.hub.analytics.TransportMetricEnums as TransportEvent
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import org.koin.android.ext.android.inject
import transport.confirm.JalvoLorFragment

class TransportConfirmActivity : BaseActivity2() {

    private val flow: TransportAnalytics by inject()

    private val confirmFragment = JalvoLorFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.confirmation)

        val intent = intent

        val transportFormModel: TransportFormModel? =
            intent.getParcelableExtra<TransportFormModel>(INTENT_TRANSPORT_FORM)

        // Each of the three values is null when its extra is absent; all are set before
        // addFragment runs.
        confirmFragment.model = transportFormModel
        confirmFragment.transportType = intent.getStringExtra(INTENT_CHANNEL)
        confirmFragment.extraJson = intent.getStringExtra(INTENT_SMSBUS_FIELDS)

        addFragment(confirmFragment, savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Reported after super.onBackPressed, so the event follows the default back handling.
        flow.reportEvent(TransportEvent.CONFIRM_EXIT.id)
    }

    companion object ConfirmIntentFactory {
        /**
         * The keys are private, so within this code only createConfirmIntent builds an intent with
         * the keys this screen reads. The same SMSBUS key string is also read literally by
         * TransportRouteActivity.
         */
        private const val INTENT_TRANSPORT_FORM = "INTENT_TRANSPORT_FORM"
        private const val INTENT_CHANNEL = "INTENT_CHANNEL"
        private const val INTENT_SMSBUS_FIELDS= "INTENT_SMSBUS_FIELDS"

        fun createConfirmIntent(
            context: Context?,
            transportFormModel: TransportFormModel?,
            channel: String?,
            extraJson: String?):Intent {
                return Intent(context, TransportConfirmActivity::class.java).apply {
                    val mBundle = Bundle()
                    mBundle.putParcelable(INTENT_TRANSPORT_FORM, transportFormModel)
                    mBundle.putString(INTENT_CHANNEL, channel)
                    mBundle.putString(INTENT_SMSBUS_FIELDS, extraJson)
                    putExtras(mBundle)
                }
        }
    }
}
