/*
 * Adds spacing around RecyclerView items, converting the dp value to pixels on each call. Vertical
 * lists get space below every item and also above the first one. Horizontal lists get space on the
 * left of every item and also on the right of every item except the first.
 */
package my.beeline.hub.custom

import androidx.recyclerview.widget.RecyclerView
import android.graphics.Rect
import android.view.View
import my.beeline.hub.utils.dpToPx

class CommonItemSpaceDecoration(val space: Int, val verticalOrientation: Boolean = true) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = space.dpToPx(view.context)
        if (verticalOrientation) {
            // RecyclerView.getChildAdapterPosition returns NO_POSITION (-1) for a view being
            // removed, so such a view takes the non-first branch.
            if (parent.getChildAdapterPosition(view) == 0) {
                // With space = 8 on a 2x density screen, the first item gets 16 px top and bottom,
                // and later items get 16 px bottom only.
                outRect.set(0, space.dpToPx(view.context), 0, space.dpToPx(view.context))
            } else {
                outRect.set(0, 0, 0, space.dpToPx(view.context))
            }
        } else {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.apply {
                    set(space.dpToPx(view.context), 0, 0, 0)
                }
            } else {
                outRect.apply {
                    set(space.dpToPx(view.context), 0, space.dpToPx(view.context), 0)
                }
            }
        }
    }
}
