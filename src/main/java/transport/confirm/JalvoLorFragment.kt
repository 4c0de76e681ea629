/*
 * Shows a payment confirmation screen for one transport form model. onCreateView copies the
 * model's fields into the shared TransportConfirmViewModel, which the inflated layout is bound to,
 * and sets the pay button label from the model's amount. model, transportType and extraJson are
 * read only inside onCreateView, so they must be set before the view is created. LiveData streams
 * on the view model are observed through adapter objects that get this fragment back; PayObserver
 * posts a successful payment to smsPayResult, and onSmsPayResult then opens
 * TransportStatusActivity, whose result onActivityResult forwards to the host activity.
 */
package transport.confirm

import my.beeline.hub.analytics.TransportAnalytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding2.DetailButtonBinding
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusActivity
import my.beeline.hub.utils.Event
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.ui.handlers.ObserverAdapterOne
import app.ui.handlers.ObserverAdapterThree
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel.InnoforceConfirmModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel.InnoforcePayTransportModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel.SMSAndOnayPayTransportModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel.TolemPayConfirmModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel.TolemPayTransportModel
import my.beeline.hub.data.preferences.Preferences
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.lifecycle3.ErrorReporter
import java.math.BigDecimal

class JalvoLorFragment : Fragment() {

    /**
     * The JVM getter names are changed so the generated property getters don't clash with the
     * explicit getGateway, getViewModel and getPreferences functions declared below.
     */
    @get:JvmName("getGatewayValue")
    val gateway: TransportAnalytics by inject()
    @get:JvmName("getViewModelValue")
    val viewModel: TransportConfirmViewModel by viewModel()
    @get:JvmName("getPreferencesValue")
    val preferences: Preferences by inject()
    internal val config: ErrorReporter by inject()

    private lateinit var binding: DetailButtonBinding
    /**
     * If this is null, all field setup is skipped and the pay button keeps the label from the
     * layout.
     */
    var model: TransportFormModel? = null
    var transportType: String? = null
    /**
     * Raw JSON text for extra fields; viewModel.gson is assigned only when this text parses as a
     * JSON object, otherwise it is not touched here.
     */
    var extraJson: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_confim_details_button,
            container,
            false
        )

        model?.let { transportFormModel ->
            val viewModel = getViewModel()
            val type = transportType
            val gSonString = extraJson

            // Extras are parsed only when they form a valid JSON object
            if (gSonString != null) {
                // The org.json constructor throws on text that is not an object, for example "[1]"
                // or "5", so isJson is false and Gson never parses such text into a JsonObject.
                val isJson = try {
                    JSONObject(gSonString)
                    true
                } catch (e: Exception) {
                    false
                }
                if (isJson) {
                    viewModel.gson = Gson().fromJson(gSonString, JsonObject::class.java)
                }
            }

            viewModel.paymentChannel = type
            var str: ObservableField<String>
            if (transportFormModel is SMSAndOnayPayTransportModel) {
                val smsPayTransportModel = transportFormModel
                viewModel.smsPayModel = smsPayTransportModel

                // The view model's smsCode, phone and email fields act as three display rows: a
                // code, a place name and the amount. For SMS_BUS the code is the number (num 12
                // shows "12"); for any other channel it is the title.
                viewModel.smsCode.set(
                    if (type == "SMS_BUS") {
                        smsPayTransportModel.num.toString()
                    } else {
                        smsPayTransportModel.title
                    })

                viewModel.phone.set(smsPayTransportModel.city)
                str = viewModel.email
                // %s formats the amount followed by the tenge sign, so 150 gives "150 ₸" and a
                // null amount gives "null ₸".
                str.set(String.format("%s \u20b8", smsPayTransportModel.amount))
            } else if (transportFormModel is TolemPayConfirmModel) {
                val tolemPayConfirmModel = transportFormModel
                viewModel.tolemConfirmModel = tolemPayConfirmModel

                viewModel.smsCode.set(tolemPayConfirmModel.cityCode)
                viewModel.phone.set(tolemPayConfirmModel.cityName)
                str = viewModel.email
                str.set(String.format("%s \u20b8", tolemPayConfirmModel.amount))
            } else if (transportFormModel !is TolemPayTransportModel) {
                if (transportFormModel is InnoforceConfirmModel) {
                    val innoforceConfirmModel = transportFormModel
                    viewModel.innoforceConfirmModel = innoforceConfirmModel

                    // A missing or non-primitive transportNumber leaves the code null; a present
                    // primitive value is shown as its plain string, without JSON quotes.
                    viewModel.smsCode.set(
                        viewModel.gson.get("transportNumber")?.takeIf { it.isJsonPrimitive }?.asString
                    )

                    viewModel.phone.set("INNOFORCE")
                    str = viewModel.email
                    str.set(String.format("%s \u20b8", innoforceConfirmModel.amount))
                } else if (transportFormModel !is InnoforcePayTransportModel) {
                    throw NoWhenBranchMatchedException()
                }
            }

            // The button sum repeats the subtype checks. A null SMS amount and the two
            // pass-through types show 0, so the label reads as the pay_button_text string followed
            // by "0 ₸".
            val paySum: Number
            if (transportFormModel is SMSAndOnayPayTransportModel) {
                paySum = transportFormModel.amount ?: BigDecimal.ZERO
            } else if (transportFormModel is TolemPayConfirmModel) {
                paySum = transportFormModel.amount
            } else if (transportFormModel is InnoforceConfirmModel) {
                // Only InnoforceConfirmModel replaces the spanFrom text, using the pay_sum string.
                val paySting = getString(R.string.pay_sum)
                binding.spanFrom.setText(paySting)
                paySum = transportFormModel.amount
            } else {
                paySum = BigDecimal.ZERO
            }
            val amountText = "${getString(R.string.pay_button_text)} $paySum \u20b8"
            binding.btnPay.setText(amountText)
        }

        binding.setModel(getViewModel())

        // The observers are tied to the view lifecycle owner, so they are removed when the view is
        // destroyed and attached fresh on the next onCreateView; kind 0 makes PayObserver treat
        // values as pay-confirm Resources.
        getViewLifecycleOwner().let {
            getViewModel().smsPayResult
                .observe(it) { value -> onSmsPayResult(value as Event<*>) }
            getViewModel().errorResult
                .observe(it, ObserverAdapterThree(3, this))
            getViewModel().expiryTimesLive
                .observe(it, ObserverAdapterOne(1, this))
            getViewModel().confirmCodeLive
                .observe(it, PayObserver(0, this))
        }

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // each onCreateView starts a single new collector.
        getViewLifecycleOwner().lifecycleScope.launch {
            TransportConfirmCollector(this@JalvoLorFragment).invoke(this)
        }

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result of request 1102, started by onSmsPayResult, is handled. Result codes
        // 2001, 2002 and 2003 are each passed unchanged to the host activity with an empty Intent
        // before it finishes; any other code leaves the screen open.
        if (requestCode == 1102 && resultCode == 2001) {
            activity?.setResult(resultCode, Intent())
            activity?.finish()
        } else if (requestCode == 1102 && resultCode == 2002) {
            activity?.setResult(resultCode, Intent())
            activity?.finish()
        } else if (requestCode == 1102 && resultCode == 2003) {
            activity?.setResult(resultCode, Intent())
            activity?.finish()
        }
    }

    fun getPreferences(): Preferences {
        return preferences
    }

    fun getGateway(): TransportAnalytics {
        return gateway
    }

    /**
     * Returns null when there is no model or it is another subtype, so analytics callers that
     * build text from the amount get "null".
     */
    fun getSmsOnayModel(): SMSAndOnayPayTransportModel? {
        return model as? SMSAndOnayPayTransportModel
    }

    fun getViewModel(): TransportConfirmViewModel {
        return viewModel
    }

    /**
     * Starts the status screen only when getContentIfNotHandled returns content. The cast requires
     * that content to be a TransportFormModel or null. The model travels as a Parcelable under
     * INTENT_TRANSPORT_FORM, and request code 1102 links the result back to onActivityResult.
     */
    fun onSmsPayResult(value: Event<*>) {
        (value.getContentIfNotHandled() as TransportFormModel?)?.let { model ->
            val intent = Intent(
                context,
                TransportStatusActivity::class.java
            )
            val extras = Bundle()
            extras.putParcelable("INTENT_TRANSPORT_FORM", model)
            intent.putExtras(extras)
            startActivityForResult(intent, 1102)
        }
    }
}
