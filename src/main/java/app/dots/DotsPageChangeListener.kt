/*
 * Turns scroll progress into the value passed to the indicator animation, and keeps the last left
 * and right dot indices between calls.
 */
package app.dots

import android.view.ViewGroup

import my.beeline.hub.libraries.dotsindicator.SpringDotsIndicator

internal class DotsPageChangeListener(private val indicator: SpringDotsIndicator) {

    private var rightIndex = -1
    private var leftIndex = -1

    fun onPageScrolled(position: Float, positionOffsetPixels: Int) {
        var progress = positionOffsetPixels + position
        val lastIndex = (indicator.dots.size - 1).toFloat()

        // Nudged below the last index, so with three dots a progress of 2 gives left 1 and right 2
        // instead of returning early.
        if (progress == lastIndex) progress -= 0.0001f

        val left = progress.toInt()
        val right = left + 1

        if (right > lastIndex) return

        if (left == -1) return

        val dotWidthWithSpacing = indicator.dotsSize + (2 * indicator.dotsSpacing)

        // For example, progress 1.25 with 20 px per dot passes 5 px plus the left edge of the left
        // dot's parent.
        indicator.indicatorAnimation?.c(
            dotWidthWithSpacing * (progress % 1) + (indicator.dots[left].parent as ViewGroup).left
        )

        if (leftIndex != -1) {
            if (left > leftIndex) {
                for (i in leftIndex until left) {

                }
            }
            if (right < rightIndex) {
                for (i in left + 2..rightIndex) {

                }
            }
        }

        leftIndex = left
        rightIndex = right
    }
}
