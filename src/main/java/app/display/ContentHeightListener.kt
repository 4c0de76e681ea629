package app.display

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class ContentHeightListener(private val holder: ExpandableViewHolder, private val item: ExpandableViewHolder.ExpandableItem) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so the measurement happens once and later layouts don't overwrite
        // contentHeight.
        holder.getRecyclerView().viewTreeObserver.removeOnGlobalLayoutListener(this)

        var height = 0
        // Sums each child's measured height plus vertical margins, e.g. two 40px rows with 8px
        // margins top and bottom give 112.
        for (i in 0..holder.getRecyclerView().childCount - 1) {
            val view = holder.getRecyclerView().getChildAt(i)
            height += view.measuredHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        }

        // The inner RecyclerView's own margins and padding are added so contentHeight covers the
        // whole content area.
        height += (holder.getRecyclerView().layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        height += holder.getRecyclerView().paddingTop
        height += (holder.getRecyclerView().layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        height += holder.getRecyclerView().paddingBottom
        holder.contentHeight = height

        // Visibility is set after measuring so expanded items show and collapsed ones take no
        // space; an expanded item also drops a height pinned by an earlier collapse of this holder.
        if(item.expanded) {
            holder.getContentView().layoutParams = holder.getContentView().layoutParams.apply { this.height = ViewGroup.LayoutParams.WRAP_CONTENT }
            holder.getContentView().visibility = View.VISIBLE
        } else {
            holder.getContentView().visibility = View.GONE
        }
    }
}
