/*
 * Opens and closes a nested RecyclerView by animating its container's height between 1 pixel and
 * the measured height of the child rows. Binding waits for one layout pass to measure that height
 * and to set the starting state from isExpanded. toggle flips the state, then asks the parent
 * adapter to collapse the other visible expanded rows.
 */
package my.beeline.hub.ui.common.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import org.koin.core.component.KoinComponent

abstract class ExpandableViewHolder(containerView: View) : DisplayViewHolder(containerView),
    LayoutContainer,
    KoinComponent {

    open class ExpandableItem(var isExpanded: Boolean = false) : DisplayItem()

    /**
     * In milliseconds, shared by the expand and collapse animations.
     */
    val ANIMATION_DURATION = 200L
    /**
     * Stays 0 until the first layout pass after binding, so an expand before then animates from 1
     * to 0.
     */
    var recyclerHeight: Int = 0
    var parentAdapter: DisplayAdapter? = null

    abstract val recyclerViewContainer: View
    abstract val childRecyclerView: RecyclerView

    abstract fun animateViews(animation: AnimEnum)

    var expandAnim: ValueAnimator? = null
    var collapseAnim: ValueAnimator? = null

    fun bindExpandableItem(item: ExpandableItem, position: Int) {
        // Measured heights are known only after layout. The listener removes itself, so it runs
        // once per bind.
        childRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    childRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    calculateRecyclerHeight()
                    if (item.isExpanded) {
                        // Bound expanded rows use WRAP_CONTENT instead of a fixed height, so later
                        // changes to the child list still fit.
                        setContainerHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        recyclerViewContainer.visibility = View.VISIBLE
                    } else {
                        recyclerViewContainer.visibility = View.GONE
                    }
                }
            }
        )
    }

    /**
     * Adds each laid-out child's measured height and vertical margins, then the RecyclerView's own
     * vertical margins and padding. For example, two 100 px children with 8 px margins on each
     * side and 16 px padding at top and bottom give 2 × 116 + 32 = 264.
     */
    fun calculateRecyclerHeight() {
        var height = 0
        for (i in 0 until childRecyclerView.childCount) {
            height += childRecyclerView.getChildAt(i).measuredHeight
            height += (childRecyclerView.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0
            height += (childRecyclerView.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0
        }
        height += (childRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        height += childRecyclerView.paddingTop
        height += (childRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        height += childRecyclerView.paddingBottom
        recyclerHeight = height
    }

    fun toggle(position: Int, expandableItem: ExpandableItem) {
        if (expandableItem.isExpanded) {
            collapse(expandableItem)
        } else expand(expandableItem)

        // Runs after this row changes, so the other rows close even when this row has just
        // collapsed.
        parentAdapter?.collapseAllExceptThis(this)
    }

    fun collapse(expandableItem: ExpandableItem) {
        expandableItem.isExpanded = false

        // The height is pinned to a number first, since the container may still be WRAP_CONTENT
        // from binding.
        val layoutParams = recyclerViewContainer.layoutParams
        layoutParams.height = recyclerHeight
        recyclerViewContainer.layoutParams = layoutParams

        collapseAnim?.cancel()
        // Ends at 1 rather than 0, and the end listener hides the container afterwards.
        collapseAnim = ValueAnimator.ofInt(recyclerHeight, 1)
        collapseAnim?.addUpdateListener { animation ->
            (animation.animatedValue as? Int)?.let { value ->
                setContainerHeight(value)
            }
        }
        collapseAnim?.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    recyclerViewContainer.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            }
        )
        collapseAnim?.duration = ANIMATION_DURATION
        collapseAnim?.start()

        animateViews(AnimEnum.COLLAPSE)
    }

    fun expand(expandableItem: ExpandableItem) {
        expandableItem.isExpanded = true
        // A running collapse is cancelled before the container is shown, as its end hides it.
        collapseAnim?.cancel()

        val layoutParams = recyclerViewContainer.layoutParams
        layoutParams.height = 1
        recyclerViewContainer.layoutParams = layoutParams
        recyclerViewContainer.visibility = View.VISIBLE

        // A previous expand is cancelled so that two expand animators don't set the height at
        // once.
        expandAnim?.cancel()
        expandAnim = ValueAnimator.ofInt(1, recyclerHeight)
        expandAnim?.addUpdateListener { animation ->
            (animation.animatedValue as? Int)?.let { value ->
                setContainerHeight(value)
            }
        }
        expandAnim?.duration = ANIMATION_DURATION
        // With no end listener, the container keeps the fixed recyclerHeight after expanding,
        // unlike after binding.
        expandAnim?.start()

        animateViews(AnimEnum.EXPAND)
    }

    /**
     * Reassigning the layout params makes the view request a new layout with the new height.
     */
    fun setContainerHeight(value: Int) {
        val layoutParams = recyclerViewContainer.layoutParams
        layoutParams.height = value
        recyclerViewContainer.layoutParams = layoutParams
    }

    enum class AnimEnum {
        COLLAPSE, EXPAND
    }
}
