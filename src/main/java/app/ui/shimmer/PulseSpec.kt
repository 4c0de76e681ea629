/*
 * Pairs a pulse duration in milliseconds with an alpha fixed at 0.6 for every instance.
 */
package app.ui.shimmer

import androidx.compose.animation.core.AnimationSpec

class PulseSpec(durationMillis: Long, animationSpec: AnimationSpec<Float>) {
    @JvmField
    val durationMillis: Long = durationMillis
    @JvmField
    val alpha: Float = 0.6f
}
