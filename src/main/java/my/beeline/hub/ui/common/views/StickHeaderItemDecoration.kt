/*
 * After the list's own items are drawn, draws a detached header view for the section of the first
 * visible row. onDrawOver finds that section's header position through StickyHeaderInterface,
 * makes and binds the view, measures it and paints it onto the canvas. The header is made anew on
 * every draw pass and is never added to the RecyclerView.
 */
package my.beeline.hub.ui.common.views

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the topmost visible section drawn at the top of the list; the next
 * section's header pushes it up as it arrives. The header row is inflated from
 * [StickyHeaderInterface.getHeaderLayout] unless a subclass makes it in [createHeader]
 * (`decoration.StickyHeaderDecoration` has the list's adapter make it).
 */
open class StickHeaderItemDecoration(
    private val listener: StickyHeaderInterface
) : RecyclerView.ItemDecoration() {

    interface StickyHeaderInterface {
        fun getHeaderPositionForItem(itemPosition: Int): Int
        fun getHeaderLayout(headerPosition: Int): Int
        fun bindHeaderData(header: View?, headerPosition: Int)
        fun isHeader(itemPosition: Int): Boolean
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Draws no header when the list has no child or when the top row has NO_POSITION.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val headerPosition = listener.getHeaderPositionForItem(topPosition)
        if (headerPosition < 0) return
        val header = createHeader(parent, headerPosition) ?: return
        listener.bindHeaderData(header, headerPosition)
        // The header view is not attached, so it has no size until it is measured here;
        // header.height below depends on this.
        measure(parent, header)
        // The row crossing the header's bottom edge decides whether the header is being pushed up.
        val next = (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull {
            it.bottom > header.height && it.top <= header.height
        }
        val nextPosition = next?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        // When that row is the next header, the sticky header moves up with it. For example, a
        // 48px header with the next header's top at 30 is shifted by -18, so its bottom meets that
        // header's top.
        val offset = if (next != null && nextPosition != RecyclerView.NO_POSITION && listener.isHeader(nextPosition)) {
            (next.top - header.height).toFloat()
        } else 0f
        // save and restore keep the translation from affecting the rest of the list's drawing.
        c.save()
        c.translate(0f, offset)
        header.draw(c)
        c.restore()
    }

    protected open fun createHeader(parent: RecyclerView, headerPosition: Int): View? =
        LayoutInflater.from(parent.context).inflate(listener.getHeaderLayout(headerPosition), parent, false)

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
