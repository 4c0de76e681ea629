/*
 * Resolves a view's size by trying UtilityHelpers.measureDimensions first, and only when that
 * returns null, suspending on a pre-draw listener that holds the continuation.
 */
package app.size

import android.view.View
import app.callbacks2.UtilityHelpers
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeResolver<T : View>(override val view: T) : SizeResolver<T> {

    override suspend fun resolveSize(): Size2 {
        return UtilityHelpers.measureDimensions(this) ?: suspendCancellableCoroutine { cont ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = PreDrawListener(this, viewTreeObserver, cont)

            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // Cancellation detaches the listener so it does not outlive the wait.
            cont.invokeOnCancellation {
                removePreDrawListener(viewTreeObserver, preDrawListener)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeResolver<*> && view == other.view
    }

    // 1231 is the hash code of the boolean value true.
    override fun hashCode(): Int = view.hashCode() * 31 + 1231
}
