/*
 * Result screen after a transport payment. The form model is read lazily from the launching intent
 * and passed to a lazily created TransportFormFragment through its arguments. onCreate picks the
 * toolbar title from the model's subtype and success flag. Back press does not call super: it maps
 * the model to result code 2002 or 2003, reports the matching PAY_SUCCESS_EXIT or PAY_ERROR_EXIT
 * event and finishes.
 */
package my.beeline.hub.ui.velviViaServices.transport.status

import android.content.Intent
import android.os.Bundle
import my.beeline.hub.analytics.TransportAnalytics as NamedScreenG
import app.screens3.TransportEvent
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import app.transport2.TransportFormFragment
import org.koin.android.ext.android.inject

class TransportStatusActivity : BaseActivity2() {
    private val flow: NamedScreenG by inject()

    /**
     * The lazy block reads transportFormModel when first evaluated, so the fragment's arguments
     * carry the intent's model. onCreate and onBackPressed share this one instance through value.
     */
    private val statusFragment: Lazy<TransportFormFragment> =
        lazy {
            TransportFormFragment().apply {
                arguments = Bundle().apply { putParcelable("ARGS_TRANSPORT_FORM_MODEL", transportFormModel) }
            }
        }

    /**
     * The model is taken from the launching intent once, on first access, and is not refreshed
     * afterwards.
     */
    internal val transportFormModel by lazy {
        intent.getParcelableExtra<TransportFormModel>("INTENT_TRANSPORT_FORM")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each branch needs an explicit cast because Kotlin does not smart-cast delegated
        // properties. A null model, or any unlisted subtype, falls to else and gets the error
        // title. An SMS/Onay model shows the ticket title only when status is true.
        when (transportFormModel){
            is TransportFormModel.SMSAndOnayPayTransportModel -> {
                if ((transportFormModel as TransportFormModel.SMSAndOnayPayTransportModel).status)
                    setTitle(R.string.transport_ticket)
                else setTitle(R.string.error)
            }
            is TransportFormModel.TolemPayTransportModel -> {
                setTitle(R.string.transport_ticket)
            }
            is TransportFormModel.InnoforcePayTransportModel -> {
                if ((transportFormModel as TransportFormModel.InnoforcePayTransportModel) != null) {
                    setTitle(R.string.transport_ticket) }

            }
            else -> {
                setTitle(R.string.error)
            }
        }
        // Hides the up arrow, leaving the overridden back press as the exit path.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        addFragment(statusFragment.value, savedInstanceState)
    }

    // Result codes: 2002 means a successful payment, 2003 a failed one
    override fun onBackPressed() {

        val data = Intent()
        // The check reads the fragment's own transportFormModel property; if that is null, the
        // result is 2003 whatever the activity's model holds.
        if (statusFragment.value.transportFormModel != null) {

            when (transportFormModel){
                is TransportFormModel.SMSAndOnayPayTransportModel -> {
                    if ((transportFormModel as TransportFormModel.SMSAndOnayPayTransportModel).status) {
                        setResult(2002, data)
                        flow.reportEvent(TransportEvent.PAY_SUCCESS_EXIT.id)
                    } else {
                        setResult(2003, data)
                        flow.reportEvent(TransportEvent.PAY_ERROR_EXIT.id)
                    }
                }
                is TransportFormModel.TolemPayTransportModel -> {
                    // Example: a Tolem model whose item is null returns 2003 and reports
                    // PAY_ERROR_EXIT, while an Innoforce model always returns 2002.
                    if ((transportFormModel as TransportFormModel.TolemPayTransportModel).item != null) {
                        setResult(2002, data)
                        flow.reportEvent(TransportEvent.PAY_SUCCESS_EXIT.id)
                    } else {
                        setResult(2003, data)
                        flow.reportEvent(TransportEvent.PAY_ERROR_EXIT.id)
                    }
                }
                is TransportFormModel.InnoforcePayTransportModel -> {
                    setResult(2002, data)
                    flow.reportEvent(TransportEvent.PAY_SUCCESS_EXIT.id)
                }
                else -> {
                    setResult(2003, data)
                    flow.reportEvent(TransportEvent.PAY_ERROR_EXIT.id)
                }
            }
            finish()
        } else {
            setResult(2003, data)
            flow.reportEvent(TransportEvent.PAY_ERROR_EXIT.id)
            finish()
        }
    }
}
