/*
 * Exposes the shimmer content composable, with all its default arguments, as a parameterless
 * composable lambda.
 */
package my.beeline.hub.feature.superpower.ui

import androidx.compose.runtime.Composable
import app.superpower.ui.superPowerShimmerContent

/** [SuperPowerShimmerContent] с параметрами по умолчанию. */
internal object ShimmerContentPreview {
    val instance: @Composable () -> Unit = { superPowerShimmerContent() }
}
