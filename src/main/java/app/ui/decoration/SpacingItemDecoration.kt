package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.phone.dpToPx

/**
 * Adds [spacing] around list items: vertically when [edgeSpacingEnabled] is set, horizontally
 * otherwise. The first item gets extra spacing on its leading edge.
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Interval between elements specified in dp.
     */
    private val spacing = 6

    /**
     * When true, spacing goes above and below items; otherwise to their left and right.
     */
    private val edgeSpacingEnabled = true

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Overwritten by both branches below, so this top offset never takes effect on its own.
        outRect.top = view.context.dpToPx(spacing)

        if (edgeSpacingEnabled) {
            // A view with no holder or position falls to the else branch.
            when (parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION) {
                // Only the first item also gets top spacing; every item gets bottom spacing, so
                // neighbours are one spacing apart.
                0 -> outRect.set(
                    0,
                    view.context.dpToPx(spacing),
                    0,
                    view.context.dpToPx(spacing),
                )
                else -> outRect.set(
                    0,
                    0,
                    0,
                    view.context.dpToPx(spacing),
                )
            }
        } else {
            // Horizontal layout: each item gets leading spacing, and all but the first also get
            // trailing spacing.
            when (parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION) {
                0 -> outRect.set(
                    view.context.dpToPx(spacing),
                    0,
                    0,
                    0,
                )
                else -> outRect.set(
                    view.context.dpToPx(spacing),
                    0,
                    view.context.dpToPx(spacing),
                    0,
                )
            }
        }
    }
}
