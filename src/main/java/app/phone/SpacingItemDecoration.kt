/*
 * Gives every RecyclerView item the same offset on all four sides, read once at construction from
 * the spacing dimension resource.
 */
package app.phone

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R

class SpacingItemDecoration(context: Context?) : RecyclerView.ItemDecoration() {

    private val spacing: Int
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(spacing, spacing, spacing, spacing)
    }
    init {
        // The context must not be null; a null context throws here.
        val resources = context!!.resources
        spacing = resources.getDimensionPixelSize(R.dimen.spacing)
    }
}
