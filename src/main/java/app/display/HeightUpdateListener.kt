/*
 * Copies each animated Int into the holder's content frame height and assigns the layout params
 * back so the view lays out again at that height.
 */
package app.display

import android.animation.ValueAnimator

class HeightUpdateListener(private val holder: ExpandableViewHolder) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(
        valueAnimator: ValueAnimator
    ) {
        val value = valueAnimator.animatedValue as Int
        val layoutParams = holder.getContentView().layoutParams
        layoutParams.height = value
        holder.getContentView().layoutParams = layoutParams
    }
}
