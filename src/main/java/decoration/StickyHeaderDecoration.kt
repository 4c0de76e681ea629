package decoration

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the topmost visible section drawn at the top of the list: the header row is
 * made by the list's own adapter for the header's position and filled by [HeaderAdapter.bindHeader];
 * the next section's header pushes it up as it arrives.
 */
class StickyHeaderDecoration : RecyclerView.ItemDecoration() {

    interface HeaderAdapter {
        fun bindHeader(view: View?, position: Int)
        fun findHeaderPosition(pos: Int): Int
        fun isHeaderPosition(pos: Int): Boolean
    }

    var headerAdapter: HeaderAdapter? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val headers = headerAdapter ?: return
        val adapter = parent.adapter ?: return
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val headerPosition = headers.findHeaderPosition(topPosition)
        if (!headers.isHeaderPosition(headerPosition)) return
        val header = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition)).itemView
        headers.bindHeader(header, headerPosition)
        measure(parent, header)
        val next = (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull {
            it.bottom > header.height && it.top <= header.height
        }
        val nextPosition = next?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        val offset = if (next != null && nextPosition != RecyclerView.NO_POSITION && headers.isHeaderPosition(nextPosition)) {
            (next.top - header.height).toFloat()
        } else 0f
        c.save()
        c.translate(0f, offset)
        header.draw(c)
        c.restore()
    }

    private fun measure(parent: ViewGroup, view: View) {
        val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(
            ViewGroup.getChildMeasureSpec(width, parent.paddingLeft + parent.paddingRight, params.width),
            ViewGroup.getChildMeasureSpec(height, parent.paddingTop + parent.paddingBottom, params.height)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
