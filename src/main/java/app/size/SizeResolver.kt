package app.size

import android.view.View
import android.view.ViewTreeObserver

/**
 * Resolves the size a view is drawn at; ViewSizeResolver measures [view].
 */
interface SizeResolver<T : View> {
    val view: T

    suspend fun resolveSize(): Size2

    /** An observer that is no longer alive is replaced by the view's current one. */
    fun removePreDrawListener(observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
