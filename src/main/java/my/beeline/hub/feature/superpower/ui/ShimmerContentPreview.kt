package my.beeline.hub.feature.superpower.ui

import androidx.compose.runtime.Composable

/** [SuperPowerShimmerContent] с параметрами по умолчанию. */
internal object ShimmerContentPreview {
    /**
     * Relies on every parameter of SuperPowerShimmerContent having a default.
     */
    val instance: @Composable () -> Unit = { SuperPowerShimmerContent() }
}
