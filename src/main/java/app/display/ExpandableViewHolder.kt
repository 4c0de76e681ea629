/*
 * Expands and collapses a content frame by animating its height between 1 and contentHeight, which
 * measureAfterLayout fills in once the inner RecyclerView has laid out. toggle flips the item's
 * expanded flag and runs the matching animation. It then collapses every other expanded item whose
 * holder the adapter's RecyclerView currently returns. Subclasses supply the frame, the inner list
 * and a hook for state changes.
 */
package app.display

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    var adapter: DisplayAdapter? = null

    abstract fun getContentView(): FrameLayout
    abstract fun getRecyclerView(): RecyclerView
    abstract fun setExpandState(state: ExpandState)

    /**
     * expanded starts false, because DEFAULT_STATE is 0.
     */
    open class ExpandableItem(var expanded: Boolean = DEFAULT_STATE == 1) : DisplayItem()


    /**
     * This stays 0 until ContentHeightListener has measured; an expand before that animates from 1
     * to 0.
     */
    var contentHeight: Int = DEFAULT_STATE
    val animationDuration: Long = 200
    var expandAnimator: ValueAnimator? = null

    var collapseAnimator: ValueAnimator? = null

    enum class ExpandState {
        COLLAPSE, EXPAND
    }

    fun measureAfterLayout(item: ExpandableItem) {

        getRecyclerView().viewTreeObserver.addOnGlobalLayoutListener(ContentHeightListener(this, item))
    }

    fun toggle(item: ExpandableItem) {
        if(!item.expanded) {
            item.expanded = true
            val layoutParams = getContentView().layoutParams
            layoutParams.height = 1
            getContentView().layoutParams = layoutParams
            getContentView().visibility = View.VISIBLE

            // Cancelling running animations avoids two animators writing the same height.
            expandAnimator?.cancel()
            collapseAnimator?.cancel()

            // Runs from 1 up to the measured height; HeightUpdateListener writes each value into
            // the frame's height.
            expandAnimator = ValueAnimator.ofInt(
                1,
                contentHeight
            )
            expandAnimator?.addUpdateListener(
                HeightUpdateListener(this)
            )
            expandAnimator?.duration = animationDuration
            expandAnimator?.start()

            setExpandState(ExpandState.EXPAND)

        } else {
            collapse(item)
        }

        // collapse every other expanded item that is currently shown
        adapter?.let { displayAdapter ->
            displayAdapter.items.forEachIndexed { index, displayItem ->
                val holder = displayAdapter.recyclerView?.findViewHolderForAdapterPosition(index) as? ExpandableViewHolder
                // Positions with no holder found are left alone, so their items stay expanded.
                if (holder != null && holder != this) {
                    val otherItem = displayItem as? ExpandableItem
                    if (otherItem != null && otherItem.expanded) {
                        holder.collapse(otherItem)
                    }
                }
            }
        }
    }

    fun collapse(item:ExpandableItem) {
        item.expanded = false
        val layoutParams = getContentView().layoutParams
        // Sets a fixed measured height, replacing a WRAP_CONTENT height, so the shrink starts from
        // a known size.
        layoutParams.height = contentHeight
        getContentView().layoutParams = layoutParams

        collapseAnimator?.cancel()
        // Runs from contentHeight down to 1; the end listener then hides the frame.
        collapseAnimator = ValueAnimator.ofInt(
            contentHeight,
            1
        )
        collapseAnimator?.addUpdateListener(
            HeightUpdateListener(this)
        )
        collapseAnimator?.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) { }

            override fun onAnimationEnd(p0: Animator) {
                // Hides only while the item is still collapsed, since Android still delivers
                // onAnimationEnd after onAnimationCancel.
                if (!item.expanded) {
                    getContentView().visibility = View.GONE
                }
            }

            override fun onAnimationCancel(p0: Animator) { }

            override fun onAnimationStart(p0: Animator) { }
        })
        collapseAnimator?.duration = animationDuration
        collapseAnimator?.start()

        // Called right away, not when the animation finishes.
        setExpandState(ExpandState.COLLAPSE)
    }
}
