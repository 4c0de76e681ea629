package app.ui.shimmer

import e0.K_2

class PulseSpec(durationMillis: Long, animationSpec: K_2<Float>) {
    @JvmField
    val durationMillis: Long = durationMillis
    /**
     * Fixed at 0.6; no constructor argument changes it.
     */
    @JvmField
    val alpha: Float = 0.6f
}
