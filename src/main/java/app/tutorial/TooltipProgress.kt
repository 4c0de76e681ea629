package app.tutorial

/**
 * Step of a tutorial tooltip: the shown step (1-based) out of stepCount. The default is a
 * single-step tooltip, which shows no skip, dots or next controls.
 */
data class TooltipProgress(
    val currentPosition: Int = 1,
    val stepCount: Int = 1,
)
