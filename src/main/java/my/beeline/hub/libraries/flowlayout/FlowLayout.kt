/*
 * Wraps its children into rows like words in a paragraph. onMeasure and onLayout walk the visible
 * children in the same order with the same break rule, so the rows that are measured are the rows
 * that are laid out. Each child's footprint includes its margins, which is why every child's
 * layout params are kept as MarginLayoutParams. GONE children take no space at all. The measured
 * width is the widest row and the height is the sum of each row's tallest child, both plus
 * padding.
 */
package my.beeline.hub.libraries.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right and starts a new row when the next child does not fit in
 * the width; its height is the sum of the rows' heights.
 */
class FlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With an UNSPECIFIED width there is no limit, so every child stays on a single row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The rowWidth > 0 test gives a child wider than the whole width a row of its own
            // instead of leaving an empty row above it. For example, with maxWidth 300 and a row
            // already holding 120 + 120, a 100-wide child makes 340 > 300 and starts row two.
            if (rowWidth > 0 && rowWidth + w > maxWidth) {
                height += rowHeight
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += w
            rowHeight = maxOf(rowHeight, h)
            usedWidth = maxOf(usedWidth, rowWidth)
        }
        // The loop only closes a row when the next child breaks it, so the last row's height is
        // added here.
        height += rowHeight
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Mirrors the break test of onMeasure: x starts at paddingLeft, so a child that starts
            // a row is never pushed down, and the others wrap when their right edge would pass the
            // right padding.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Rejecting other params makes the framework convert them through generateLayoutParams, so the
     * MarginLayoutParams casts in onMeasure and onLayout hold for any child added.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
