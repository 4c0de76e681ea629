/*
 * Positions the popup window next to its anchor rectangle once its content has been laid out, then
 * adds a ShadowView to the root view. It waits for a layout pass because the content view's width
 * and height are needed. On the first pass with a live, undismissed window it removes itself, so
 * positioning runs once. The shadow gets the popup's touch listener.
 */
package app.tooltip

import android.graphics.PointF
import android.view.Gravity
import android.view.ViewTreeObserver

internal class PopupPositionListener(private val popup: PopupController) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val p = popup.window
        if (p != null && !popup.dismissed) {
            // Removed before the update below so the relayout it requests does not run this
            // positioning again.
            p.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val pos = PointF()
            val anchorRect = popup.anchorRect
            val anchorCenter = PointF(anchorRect.centerX(), anchorRect.centerY())
            // Places the popup on the requested side of the anchor, 12px away from it.
            when (popup.gravity) {
                Gravity.CENTER -> {
                    // Example: anchor centre (200, 300) with 100x40 content gives position (150,
                    // 280).
                    pos.x = anchorCenter.x - popup.window!!.contentView.width / 2f
                    pos.y = anchorCenter.y - popup.window!!.contentView.height / 2f
                }
                // Example: anchor top 250 with content height 40 gives y = 250 - 40 - 12 = 198.
                Gravity.TOP -> {
                    pos.x = anchorCenter.x - popup.window!!.contentView.width / 2f
                    pos.y =
                        anchorRect.top - popup.window!!.contentView.height - 12f
                }
                Gravity.BOTTOM -> {
                    pos.x = anchorCenter.x - popup.window!!.contentView.width / 2f
                    pos.y = anchorRect.bottom + 12f
                }
                // Any other gravity value, including combined values such as TOP or START, throws
                // below.
                Gravity.START -> {
                    pos.x = anchorRect.left - popup.window!!.contentView.width - 12f
                    pos.y = anchorCenter.y - popup.window!!.contentView.height / 2f
                }
                Gravity.END -> {
                    pos.x = anchorRect.right + 12f
                    pos.y = anchorCenter.y - popup.window!!.contentView.height / 2f
                }
                else -> throw IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.")
            }
            // With clipping enabled the window is kept within the screen, so the position may be
            // adjusted.
            p.isClippingEnabled = true
            // Coordinates are truncated to whole pixels; the width and height stay as they are.
            p.update(
                pos.x.toInt(),
                pos.y.toInt(),
                p.width,
                p.height
            )
            p.contentView.requestLayout()
            val shadowView = ShadowView(
                popup.context,
                anchorRect,
                popup.offset,
                popup.offsetPx
            )
            popup.shadowView = shadowView
            shadowView.setOnTouchListener(popup.touchListener)
            // If the root view is null, the shadow is created but never added.
            popup.rootView?.addView(popup.shadowView)
        }
    }
}
