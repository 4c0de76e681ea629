/*
 * Extensions that tie a suspend block to the fragment's view lifecycle. The block is started each
 * time the view reaches the given state and cancelled when it drops below that state.
 */
package my.beeline.hub.ui.common.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun Fragment.repeatWhenResumed(action: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle suspends until the view is destroyed, so the launched coroutine ends
        // with the view.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            action()
        }
    }
}

fun Fragment.repeatWhenStarted(action: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            action()
        }
    }
}
