/*
 * Receives the confirmCodeLive stream of JalvoLorFragment and tracks the pay-confirm Resource:
 * each loading, error or success status updates the view model and reports an analytics event with
 * the user region code, type "onay" and the SMS model amount. On success it combines the response
 * with the entered SMS model into a new SMSAndOnayPayTransportModel and posts it to smsPayResult,
 * which the fragment turns into the status screen. With any nonzero kind it instead reacts to true
 * by cancelling and dismissing a BiometricFragment through reflection on members that are not
 * public.
 */
package transport.confirm

import my.beeline.hub.analytics.TransportMetricEnums as TransportEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.biometric.BiometricFragment
import app.phone.DateFormatter
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.velviVia.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.utils.transportMetrics

/**
 * Handles two unrelated sources, chosen by kind: 0 expects Resource values from the pay-confirm
 * stream of a JalvoLorFragment, any other kind expects Boolean values and androidx.biometric's
 * BiometricFragment as fragment. A mismatched pair fails with ClassCastException.
 */
class PayObserver(@JvmField val kind: Int, @JvmField val fragment: Fragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<*>
                // The branch is chosen by the enum's declaration position, not its constants, so
                // reordering Resource's status enum changes which branch runs; any ordinal other
                // than 0, 1 and 2 throws.
                when (resource.status.ordinal) {
                    2 -> { // LOADING
                        val f = fragment as JalvoLorFragment
                        f.getViewModel().handleLoading()
                        // The metric value comes from the fragment's SMS model, so when the
                        // fragment holds any other model the amount text is "null".
                        f.getGateway().reportEvent(
                            TransportEvent.PAY_CONFIRM.id,
                            transportMetrics(
                                city = f.getPreferences().getUserRegion()?.code,
                                type = "onay",
                                value = f.getSmsOnayModel()?.amount.toString()
                            )
                        )
                    }
                    1 -> { // ERROR
                        val f = fragment as JalvoLorFragment
                        // handleError() with no arguments always runs first; the overload taking
                        // the exception runs only when the resource carries one.
                        f.getViewModel().handleError()
                        resource.exception?.let { f.getViewModel().handleError(it) }
                        f.getGateway().reportEvent(
                            TransportEvent.PAY_ERROR.id,
                            transportMetrics(
                                city = f.getPreferences().getUserRegion()?.code,
                                type = "onay",
                                value = f.getSmsOnayModel()?.amount.toString()
                            )
                        )
                    }
                    0 -> { // SUCCESS
                        val f = fragment as JalvoLorFragment
                        f.getViewModel().handleSuccess()
                        val viewModel = f.getViewModel()
                        val onayResponse = resource.data as PayOnayTransportResponse?
                        val smsOnayModel = viewModel.smsPayModel
                        // A result model is posted only when both the entered SMS model and the
                        // response body exist; the success metric is reported either way.
                        if (smsOnayModel != null && onayResponse != null) {
                            // City, zones and number come from the entered model, while amount,
                            // owner, time, route, ids and ticket come from the response.
                            val model = TransportFormModel.SMSAndOnayPayTransportModel().apply {
                                amount = onayResponse.amount
                                city = smsOnayModel.city
                                company = onayResponse.owner ?: ""
                                // createdAt is parsed with the view model's ISO pattern and
                                // reformatted with its display pattern; a null createdAt gives the
                                // dash placeholder.
                                time = onayResponse.createdAt?.let {
                                    with(DateFormatter) {
                                        it.parse(viewModel.isoDateTimePattern)
                                            .format(viewModel.dateFormatPattern)
                                    }
                                } ?: "--.--.-- --:--"
                                route = onayResponse.route ?: ""
                                // txnId and sid are converted with toString rather than given a
                                // default, unlike owner, route and ticket, which fall back to an
                                // empty string.
                                txnId = onayResponse.txnId.toString()
                                sid = onayResponse.sid.toString()
                                ticket = onayResponse.ticket ?: ""
                                fromZone = smsOnayModel.fromZone
                                toZone = smsOnayModel.toZone
                                num = smsOnayModel.num
                                status = true
                                channel = "ONAY"
                            }
                            // postValue hands the value to the main thread later, so the
                            // fragment's onSmsPayResult receives the model only after this
                            // onChanged returns.
                            viewModel.smsPayResult.postValue(Event(model))
                        }
                        f.getGateway().reportEvent(
                            TransportEvent.PAY_SUCCESS.id,
                            transportMetrics(
                                city = f.getPreferences().getUserRegion()?.code,
                                type = "onay",
                                value = f.getSmsOnayModel()?.amount.toString()
                            )
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // A false value does nothing; the cast throws ClassCastException if the stream
                // carries anything other than a Boolean.
                val confirmed = value as Boolean
                val bottomSheetDialogFragment = fragment as BiometricFragment
                if (confirmed) {
                    // Library package-private members: cancelAuthentication(CANCELED_FROM_USER), dismiss(),
                    // then the view model's setFingerprintDialogCancelPending(false).
                    val cls = BiometricFragment::class.java
                    // getDeclaredMethod finds only members declared on BiometricFragment itself,
                    // so if a member is renamed or moved to a superclass this throws
                    // NoSuchMethodException.
                    cls.getDeclaredMethod("cancelAuthentication", Int::class.javaPrimitiveType).apply { isAccessible = true }
                        .invoke(bottomSheetDialogFragment, 1)
                    cls.getDeclaredMethod("dismiss").apply { isAccessible = true }.invoke(bottomSheetDialogFragment)
                    // The !! throws NullPointerException if mViewModel is null;
                    // setFingerprintDialogCancelPending is then looked up on the view model's
                    // runtime class.
                    val sheetViewModel = cls.getDeclaredField("mViewModel").apply { isAccessible = true }.get(bottomSheetDialogFragment)!!
                    sheetViewModel.javaClass.getDeclaredMethod("setFingerprintDialogCancelPending", Boolean::class.javaPrimitiveType)
                        .apply { isAccessible = true }.invoke(sheetViewModel, false)
                }
            }
        }
    }
}
