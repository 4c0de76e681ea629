package app.ui.handlers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.phone.TransferResult
import my.beeline.hub.utils.Event
import transport.confirm.JalvoLorFragment

/**
 * R8-merged LiveData observer over a fragment; kind picks the body and fixes the fragment's type.
 * Kind 3 is the transport confirm screen's error result. Kind 1 (`TransferFragment.fieldsEvent`,
 * another version's screen whose view model is declared nowhere) is not written here.
 */
class ObserverAdapterThree(@JvmField val kind: Int, @JvmField val owner: Fragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                // The error is shown only the first time the event is consumed, so a redelivery
                // after a configuration change shows nothing.
                val result = (value as Event<*>).getContentIfNotHandled() as TransferResult?
                if (result != null) {
                    val fragment = owner as JalvoLorFragment
                    fragment.config.reportError(fragment.requireContext(), result)
                }
            }
        }
    }
}
