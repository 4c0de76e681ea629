/*
 * Dispatches each non-null emission by the kind fixed at construction, casting the value and owner
 * to the types each branch needs. Kind 0 turns a favorite's JSON response into request parameters
 * and asks for a fee. Kind 1 builds an SMS transport receipt from a payment response and reports
 * analytics for every status. Kind 2 delegates to MNPOtpFragment.observeResendResult. Any other
 * kind passes a cancel press into a biometric fragment through reflection. All results go into the
 * owners' view models.
 */
package app.ui.handlers

import my.beeline.hub.analytics.TransportMetricEnums as TransportEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.data.models.velviVia.transport.PayTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.mnp.otp.MNPOtpFragment
import org.json.JSONObject
import androidx.biometric.BiometricFragment
import my.beeline.hub.utils.transportMetrics
import transport.confirm.JalvoLorFragment
import app.phone.DateFormatter
import my.beeline.hub.utils.Event
import app.phone.showAlertDialog
import okhttp3.ResponseBody
import java.util.HashMap

/**
 * Unlike a nullable observer, this one declares a non-null value, so every branch casts without
 * null checks.
 */
class ObserverAdapterOne(@JvmField val kind: Int, @JvmField val owner: Fragment) :
    Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val res: Resource<*> = value as Resource<*>
                val owner = owner as FavoritesFragment
                when (res.status) {
                    Status.LOADING -> {
                        owner.favoritesViewModel.handleLoading()
                        owner.viewModel.handleLoading()
                    }
                    Status.SUCCESS -> {
                        val viewModel = owner.favoritesViewModel
                        (res.data as ResponseBody?)?.string()?.let {
                            var map: HashMap<String, Any> = HashMap<String, Any>()
                            val obj = JSONObject(it)
                            val keys: Iterator<String> = obj.keys()
                            // Every key except sid and txn_id is copied. For example,
                            // {"sid":"a","account":"7"} yields {account=7}, and nested objects are
                            // stored as raw JSON values.
                            while (keys.hasNext()) {
                                when (val then = keys.next()) {
                                    "sid", "txn_id" -> {}
                                    else -> map.put(then, obj[then])
                                }
                            }
                            // The parameters are replaced as a whole, not merged with earlier
                            // ones.
                            viewModel.parameters = map
                            // The fee request is posted only when the selected service has a
                            // serviceId.
                            viewModel.selectedService?.serviceId?.let { serviceId ->
                                viewModel.feeInput.postValue(Event(serviceId.toLong()))
                            }
                        }
                        owner.favoritesViewModel.handleSuccess()
                        owner.viewModel.handleSuccess()
                    }
                    Status.ERROR -> {
                        owner.favoritesViewModel.handleError()
                        owner.viewModel.handleError()
                        // Any error, whatever its exception, shows the same generic message with
                        // false.
                        showAlertDialog(
                            owner.requireContext(),
                            owner.getString(2132018000),
                            false)
                    }
                }
            }
            1 -> {
                val res: Resource<*> = value as Resource<*>
                val owner = owner as JalvoLorFragment
                when (res.status) {
                    Status.LOADING -> {
                        owner.viewModel.handleLoading()
                        // amount.toString() on a null model or amount sends the text "null",
                        // because toString is called on a nullable value.
                        owner.gateway
                            .reportEvent(
                                TransportEvent.PAY_CONFIRM.id,
                                transportMetrics(
                                    city = owner.preferences.getUserRegion()?.code,
                                    type = "sms_bus",
                                    value = owner.getSmsOnayModel()?.amount.toString()))
                    }
                    Status.ERROR -> {
                        owner.viewModel.handleError()
                        // The no-argument handler always runs first. The exception-specific one
                        // runs only when an exception is present.
                        res.exception?.let { exception: Exception ->
                            owner.viewModel.handleError(exception)
                        }
                        owner.gateway
                            .reportEvent(
                                TransportEvent.PAY_ERROR.id,
                                transportMetrics(
                                    city = owner.preferences.getUserRegion()?.code,
                                    type = "sms_bus",
                                    value = owner.getSmsOnayModel()?.amount.toString()))
                    }
                    Status.SUCCESS -> {
                        owner.viewModel.handleSuccess()
                        val viewModel = owner.viewModel
                        val data = res.data as PayTransportResponse?
                        val current = viewModel.smsPayModel
                        // The receipt needs both the pending request model and the response. The
                        // success event below is reported even when either is missing.
                        if (current != null && data != null) {
                            val model = TransportFormModel.SMSAndOnayPayTransportModel()
                            model.amount = data.amount
                            // City, zones and number come from the request model. Amount, company,
                            // route, transaction and ticket come from the response, with missing
                            // strings set to empty.
                            model.city = current.city
                            model.company = data.company ?: ""
                            model.time = if (data.time != null) {
                                with(DateFormatter) {
                                    // The time is parsed with the ISO pattern and reformatted with
                                    // the display pattern. A missing time shows the dashed
                                    // placeholder instead.
                                    data.time!!.parse(viewModel.isoDateTimePattern).format(viewModel.dateFormatPattern)
                                }
                            } else {
                                "--.--.-- --:--"
                            }
                            model.route = data.transport ?: ""
                            model.txnId = data.transaction ?: ""
                            model.ticket = data.ticket ?: ""
                            model.fromZone = current.fromZone
                            model.toZone = current.toZone
                            model.num = current.num
                            // Every receipt built here is marked successful and tagged with the
                            // SMS_BUS channel.
                            model.status = true
                            model.channel = "SMS_BUS"
                            // postValue delivers the receipt on the main thread, wrapped in an
                            // Event so it is handled once.
                            viewModel.smsPayResult.postValue(Event(model))
                        }
                        owner.gateway
                            .reportEvent(
                                TransportEvent.PAY_SUCCESS.id,
                                transportMetrics(
                                    city = owner.preferences.getUserRegion()?.code,
                                    type = "sms_bus",
                                    value = owner.getSmsOnayModel()?.amount.toString()))
                    }
                }
            }
            2 -> MNPOtpFragment.observeResendResult(
                owner as MNPOtpFragment,
                value as Result<*>?)
            else -> {
                // The cast requires a non-null Boolean. A false value does nothing.
                val pressed = value as Boolean
                val biometricFragment = owner as BiometricFragment
                if (pressed) {
                    // Library package-private members: the fragment's onCancelButtonPressed(),
                    // then the view model's setNegativeButtonPressPending(false).
                    val cls = BiometricFragment::class.java
                    // The cancel handler runs first, and then the pending flag is reset to false.
                    cls.getDeclaredMethod("onCancelButtonPressed").apply { isAccessible = true }.invoke(biometricFragment)
                    val viewModel = cls.getDeclaredField("mViewModel").apply { isAccessible = true }.get(biometricFragment)!!
                    // javaPrimitiveType matches a method declared with a primitive boolean
                    // parameter, not a boxed Boolean.
                    viewModel.javaClass.getDeclaredMethod("setNegativeButtonPressPending", Boolean::class.javaPrimitiveType)
                        .apply { isAccessible = true }.invoke(viewModel, false)
                }
            }
        }
    }
}
