/*
 * Runs callback on every global layout while view is attached to a window. It subscribes to attach
 * changes at construction, adds itself as a layout listener on attach and removes itself on
 * detach, with listenerRegistered keeping it from being added twice.
 */
package app.ui2

import android.view.View
import android.view.ViewTreeObserver

class AttachedLayoutListener(
    val view: View,
    val callback: () -> Unit
) : View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    var listenerRegistered: Boolean = false

    override fun onViewAttachedToWindow(v: View) {
        if (listenerRegistered || !view.isAttachedToWindow) return
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
        listenerRegistered = true
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (!listenerRegistered) return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        listenerRegistered = false
    }

    override fun onGlobalLayout() {
        callback()
    }

    init {
        view.addOnAttachStateChangeListener(this)
        // Covers a view that is already attached at construction, since no attach event will
        // arrive for it.
        if (!listenerRegistered && view.isAttachedToWindow) {
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
            listenerRegistered = true
        }
    }
}
