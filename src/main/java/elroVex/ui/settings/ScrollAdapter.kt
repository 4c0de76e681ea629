/*
 * Turns one function value into one of two behaviours chosen by kind: kind 0 indexes into a list,
 * and any other kind runs a scroll step on a PagerScrollState. The scroll path turns a float delta
 * into a whole-number offset change, carries the rounding remainder in the state and clamps the
 * result to the state's offset bounds. It then either shifts the cached layout info in place or
 * moves the scroll position and forces a remeasure, and it returns the delta counted as consumed.
 */
package elroVex.ui.settings

import app.scrolling.currentScrollOffset
import app.window.PagerScrollState
import kotlin.math.abs
import kotlin.math.roundToLong

internal class ScrollAdapter(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Reads the list entry at the given index; the result is unused.
        0 -> {
            val i = (value as Number).toInt()
            (target as List<*>).get(i)
            null
        }
        // Scrolls the state by the given delta and returns the consumed amount.
        else -> {
            var delta = (value as Number).toFloat()
            val state = target as PagerScrollState
            val currentOffset = currentScrollOffset(state)
            // Only the rounded part is applied and the rest is carried, e.g. remainder 0.3 plus
            // delta 1.4 gives 1.7, so 2 is applied and -0.3 is kept.
            val accumulated = state.scrollRemainder + delta
            val accumulatedLong = accumulated.roundToLong()
            state.scrollRemainder = accumulated - accumulatedLong
            // Deltas under 0.0001 in magnitude skip the scroll and come back unchanged, though the
            // remainder has already been updated.
            if (!(abs(delta) < 0.0001f)) {
                val targetOffset = currentOffset + accumulatedLong
                // E.g. offset 90, max 100, delta 25: target 115 clamps to 100, so 10 is scrolled
                // and 10 is returned instead of 25.
                val clampedOffset = targetOffset.coerceIn(state.minScrollOffset, state.maxScrollOffset)
                val clamped = targetOffset != clampedOffset
                val scrollDelta = clampedOffset - currentOffset
                val scrollDeltaFloat = scrollDelta.toFloat()
                state.lastScrollDelta = scrollDeltaFloat
                if (abs(scrollDelta) != 0L) {
                    state.scrolledForwardState.value = scrollDeltaFloat > 0f
                    state.scrolledBackwardState.value = scrollDeltaFloat < 0f
                }
                val intDelta = scrollDelta.toInt()
                // If either the main or the secondary layout cannot be shifted, the shift is
                // dropped and the fallback branch runs.
                var shiftedInfo = state.layoutInfoState.value.copyWithScrollDelta(-intDelta)
                if (shiftedInfo != null) {
                    val secondary = state.secondaryLayoutInfo
                    if (secondary != null) {
                        val shiftedSecondary = secondary.copyWithScrollDelta(-intDelta)
                        if (shiftedSecondary != null) {
                            state.secondaryLayoutInfo = shiftedSecondary
                        } else {
                            shiftedInfo = null
                        }
                    }
                }
                if (shiftedInfo != null) {
                    state.applyLayoutInfo(shiftedInfo, state.isLookahead, true)
                    state.placementInvalidator.value = Unit
                } else {
                    // No shifted layout available: move the scroll position and force a remeasure.
                    val position = state.scrollPosition
                    // A zero item size gives zero, so no infinite or NaN fraction is added.
                    val fraction = if (position.state.itemSizeWithSpacing != 0) {
                        intDelta.toFloat() / position.state.itemSizeWithSpacing
                    } else {
                        0f
                    }
                    position.offsetFraction.floatValue = position.offsetFraction.floatValue + fraction
                    state.remeasurementState.value?.forceRemeasure()
                }
                delta = if (clamped) scrollDelta.toFloat() else delta
            }
            delta
        }
    }
}
