/*
 * Shows the transport payment confirmation step. IntentFactory stores the form model, channel and
 * SMS-bus fields under three keys, and onCreate copies those same three extras onto the fragment
 * before adding it. Each of them may be null, and the fragment gets whatever the intent carries. A
 * back press runs the normal back handling first and then reports a confirm-exit analytics event.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.confirm

import my.beeline.hub.analytics.TransportMetricEnums
import my.beeline.hub.analytics.TransportAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.beeline_pay_services.transport.confirm.TransportConfirmFragment

class TransportConfirmActivity : BaseActivity() {

    /**
     * The tracker is resolved from Koin only when value is first read, which here is the first
     * back press.
     */
    private val trackerLazy = inject<TransportAnalytics>()
    private val confirmFragment = TransportConfirmFragment()

    override fun onBackPressed() {
        super.onBackPressed()
        trackerLazy.value.reportEvent(TransportMetricEnums.CONFIRM_EXIT.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.transport_service_title)
        confirmFragment.apply {
            // These keys must match the ones written in createIntent; if a key differs, the field
            // is left null without any error.
            transportFormModel = intent.getParcelableExtra("INTENT_TRANSPORT_FORM")
            channel = intent.getStringExtra("INTENT_CHANNEL")
            smsBusFields = intent.getStringExtra("INTENT_SMSBUS_FIELDS")
        }
        addFragment(confirmFragment, savedInstanceState)
    }

    object IntentFactory {

        fun createIntent(
            context: Context?,
            model: TransportFormModel?,
            channel: String?,
            smsbusFields: String?
        ): Intent {
            return Intent(context, TransportConfirmActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable("INTENT_TRANSPORT_FORM", model)
                    putString("INTENT_CHANNEL", channel)
                    putString("INTENT_SMSBUS_FIELDS", smsbusFields)
                })
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
