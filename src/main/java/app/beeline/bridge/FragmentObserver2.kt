/*
 * Passes Event emissions to one of three fragments chosen by the kind fixed at construction: kind
 * 0 shows a non-cancelable OK/Cancel dialog, kind 1 hands the event to TransportPaymentFragment,
 * and other kinds go to PhonePaymentFragment's openConfirm.
 */
package app.beeline.bridge

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import app.jalvolor.TransportPaymentFragment
import my.beeline.hub.R
import payment.transfer.PhonePaymentFragment
import kotlin.jvm.internal.Ref

class FragmentObserver2(val kind: Int, val target: Fragment) : Observer<Event<*>> {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onChanged(value: Event<*>) {
        when (kind) {
            0 -> {
                if (value.getContentIfNotHandled() != null) {
                    val f = target as PaymentFragment
                    // A detached fragment has no context, so no dialog is shown.
                    f.context?.let {
                        // The cancel listener is built before the dialog exists, so it receives
                        // this holder, which is filled right after create and before show.
                        val dialogRef = Ref.ObjectRef<AlertDialog?>()
                        AlertDialog.Builder(it).apply {
                            setMessage(f.getString(R.string.msg_info_again))
                            setPositiveButton(f.getString(R.string.button_ok), DialogButtonListener(0, f))
                            setNegativeButton(f.getString(R.string.button_cancel), DialogCancelListener(dialogRef))
                            setCancelable(false)
                        }.create().also { dialog -> dialogRef.element = dialog }.show()
                    }
                }
            }
            1 -> (target as TransportPaymentFragment).onFilteredItems(value)
            else -> (target as PhonePaymentFragment).openConfirm(value)
        }
    }
}
