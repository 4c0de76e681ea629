package app.size

import android.view.ViewTreeObserver
import app.callbacks2.UtilityHelpers
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Waits for the first pre-draw pass in which the view has a size, then resumes [cont] with it once.
 */
class PreDrawListener(
    private val resolver: ViewSizeResolver<*>,
    private val observer: ViewTreeObserver,
    private val cont: CancellableContinuation<Size2>,
) : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = UtilityHelpers.measureDimensions(resolver)
        if (size != null) {
            resolver.removePreDrawListener(observer, this)
            if (!resumed) {
                resumed = true
                cont.resume(size)
            }
        }
        return true
    }
}
