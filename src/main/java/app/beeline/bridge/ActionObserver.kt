/*
 * Dispatches observer callbacks to one fragment reaction chosen by the kind fixed at construction,
 * casting target and value to that branch's types; a mismatched target throws ClassCastException,
 * and any kind besides 0–2 opens the phone operator dialog.
 */
package app.beeline.bridge

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import app.phone.createPaymentIntent
import app.jalvolor.TransportPaymentFragment
import app.ui.fragment.FragmentViewLifecycleObserver.ClearOnDestroyObserver
import app.phone.TransferResult
import app.ui.fragment.FragmentLifecycleProperty
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import payment.transfer.PhonePaymentFragment

class ActionObserver(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                if ((value as Event<*>).getContentIfNotHandled() != null) {
                    (target as PaymentFragment).binding.infoBlock.visibility = View.VISIBLE
                }
            }
            // Registers ClearOnDestroyObserver for the target property on the emitted owner's
            // lifecycle; a null owner is skipped.
            1 -> {
                (value as LifecycleOwner?)?.lifecycle?.addObserver(ClearOnDestroyObserver(target as FragmentLifecycleProperty<Any>))
            }
            2 -> {
                ((value as Event<*>).getContentIfNotHandled() as CatalogItem?)?.let {
                    val f = target as TransportPaymentFragment
                    val intent = createPaymentIntent(f.context, it)
                    // A null intent from createPaymentIntent is reported as a generic error
                    // instead of being launched; requireContext throws if the fragment is
                    // detached.
                    if (intent == null) {
                        f.errorReporter.reportError(f.requireContext(), TransferResult.GENERIC_ERROR)
                    } else {
                        f.startActivity(intent)
                    }
                }
            }
            else -> (target as PhonePaymentFragment).showOperatorDialog(value)
        }
    }
}
