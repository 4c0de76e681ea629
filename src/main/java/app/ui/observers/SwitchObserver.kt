/*
 * LiveData observer whose kind picks the reaction to each value: writing it into a Compose state,
 * toasting a one-shot message, forwarding it to a fragment handler, or filling a ServiceFormData
 * and opening the status activity.
 */
package app.ui.observers

import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaFragment
import my.beeline.hub.utils.Event
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaActivity
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.deliveryform.DeliveryFormFragment
import my.beeline.hub.ui.beeline_pay_services.sim2card.otp.Sim2CardOtpFragment
import app.payment.repeat.PaymentRepeatFragment
import androidx.fragment.app.Fragment

/**
 * kind picks how a change is handled and fixes the type target must have: 0 a MutableState, 1 a
 * Fragment (the toast's context), 2 a PaymentRepeatFragment, 3 a Sim2CardOtpFragment, 4 a DeliveryFormFragment, and any
 * other value a CustomServiceConfirmVelviViaFragment. A wrong pairing fails with ClassCastException.
 */
class SwitchObserver(
    val kind: Int,
    val target: Any
): Observer<Any> {

    override fun onChanged(arg: Any) {
        when(kind) {
            // Kind 0 passes the value through unchanged, so readers of the state see each emitted
            // value.
            0 -> {
                (target as MutableState<Any>).value = arg
            }
            // getContentIfNotHandled hands out an event's content once, so an event delivered again shows
            // nothing.
            1 -> {
                ((arg as Event<*>).getContentIfNotHandled() as String?)?.also { text ->
                    Toast.makeText((target as Fragment).context, text, Toast.LENGTH_LONG).show()
                }
            }
            // The raw value goes to onCommissionEvent without a cast.
            2 -> (target as PaymentRepeatFragment).onCommissionEvent(arg)
            3 -> {
                ((arg as Event<*>).getContentIfNotHandled() as ServiceFormData?)?.also { sim2Data ->
                    (target as Sim2CardOtpFragment).run {
                        // The SMS code is cleared before the status screen is opened.
                        smsCode = ""
                        // Inside this block amount, commission and txnId come from the fragment's
                        // serviceFormData; when it is null, the event's data is sent as received.
                        serviceFormData?.run {
                            sim2Data.amount = amount
                            sim2Data.commission = commission
                            sim2Data.serviceName = getString(R.string.title_sim2card)
                            sim2Data.transactionId = txnId.toString()
                            sim2Data.serviceType = "SIM2CARD"
                        }

                        // The filled data travels to ServiceStatusVelviViaActivity under the
                        // INTENT_SIM2SIM_DATA extra.
                        val statusIntent = Intent(context, ServiceStatusVelviViaActivity::class.java)
                            .putExtra("INTENT_SIM2SIM_DATA", sim2Data)

                        startActivityForResult(statusIntent, 1102)
                    }
                }
            }
            // The value must be a Result, or the cast fails with ClassCastException.
            4 -> {
                (target as DeliveryFormFragment).onRegionsLoaded(arg as Result<*>)
            }
            else -> {
                ((arg as Event<*>).getContentIfNotHandled() as String?)?.also { text ->
                    Toast.makeText((target as CustomServiceConfirmVelviViaFragment).context, text, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
