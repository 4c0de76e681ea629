/*
 * Shows the result of a transport payment and tells the caller whether it succeeded. The form
 * model is read lazily from the intent and passed to the fragment through its arguments. onCreate
 * chooses the success title for an SMS/Onay payment with a true status, or for any Tolem or
 * Innoforce model. On back, this screen skips the default back handling: it sets result 2002 or
 * 2003, reports the matching analytics event and finishes.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.status

import my.beeline.hub.analytics.TransportMetricEnums
import my.beeline.hub.analytics.TransportAnalytics
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusFragment

class TransportStatusActivity : BaseActivity() {
    private val trackerLazy = inject<TransportAnalytics>()

    /**
     * Both lazies share one read of the intent extra, so the title, the fragment arguments and the
     * back handling all see the same model.
     */
    private val transportFormLazy = lazy {
        intent.getParcelableExtra<TransportFormModel>("INTENT_TRANSPORT_FORM")
    }

    private val statusFragmentLazy = lazy {
        TransportStatusFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARGS_TRANSPORT_FORM_MODEL", transportFormLazy.value)
            }
        }
    }

    // Result 2002 reports a successful payment, 2003 a failed one
    override fun onBackPressed() {
        val intent = Intent()
        // The null check reads the fragment's transportFormModel property, while the branches
        // below read the model taken from the intent.
        when (statusFragmentLazy.value.transportFormModel) {
            null -> {
                setResult(2003, intent)
                trackerLazy.value.reportEvent(TransportMetricEnums.PAY_ERROR_EXIT.id)
            }
            else -> {
                if (transportFormLazy.value is TransportFormModel.SMSAndOnayPayTransportModel && (transportFormLazy.value as TransportFormModel.SMSAndOnayPayTransportModel).status) {
                    setResult(2002, intent)
                    trackerLazy.value.reportEvent(TransportMetricEnums.PAY_SUCCESS_EXIT.id)
                } else {
                    // An Innoforce model counts as paid; for every other model that is not Tolem the
                    // cast yields null, so an SMS or Onay payment with false status reports 2003.
                    if (transportFormLazy.value !is TransportFormModel.InnoforcePayTransportModel && (transportFormLazy.value as? TransportFormModel.TolemPayTransportModel)?.item == null) {
                        setResult(2003, intent)
                        trackerLazy.value.reportEvent(TransportMetricEnums.PAY_ERROR_EXIT.id)
                    } else {
                        setResult(2002, intent)
                        trackerLazy.value.reportEvent(TransportMetricEnums.PAY_SUCCESS_EXIT.id)
                    }
                }
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The checks that follow override this title, so a Tolem or Innoforce model always gets
        // the success title. For example, an SMS/Onay model with status false keeps the plain
        // title.
        if (transportFormLazy.value is TransportFormModel.SMSAndOnayPayTransportModel && (transportFormLazy.value as TransportFormModel.SMSAndOnayPayTransportModel).status) {
            setTitle(R.string.transport_service_status_success_title)
        } else {
            setTitle(R.string.transport_service_status_title)
        }
        if (transportFormLazy.value is TransportFormModel.TolemPayTransportModel) {
            setTitle(R.string.transport_service_status_success_title)
        }
        if (transportFormLazy.value is TransportFormModel.InnoforcePayTransportModel) {
            setTitle(R.string.transport_service_status_success_title)
        }
        // The toolbar shows no up arrow, so back presses go through the handler above.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        addFragment(statusFragmentLazy.value, savedInstanceState)
    }

    companion object {
        const val defaultCode = 0
    }
}
