/*
 * On each layout pass, dismisses the popup once its window exists, it is not yet dismissed and its
 * root view is no longer shown.
 */
package app.tooltip

import android.view.ViewTreeObserver

internal class AnchorVisibilityListener(private val popup: PopupController) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (popup.window != null && !popup.dismissed && !popup.rootView!!.isShown) {
            popup.dismiss()
        }
    }
}
