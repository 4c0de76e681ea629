/*
 * Places ShimmerColumnLayout.instance in a BoxWithConstraints with no modifier, so the column gets
 * the incoming constraints unchanged.
 */
package my.beeline.hub.feature.superpower.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable

/** Внешний [BoxWithConstraints] с [ShimmerColumnLayout.instance]. */
internal object ShimmerBoxWithConstraintsWrapper {
    val instance: @Composable () -> Unit = {
        BoxWithConstraints(content = ShimmerColumnLayout.instance)
    }
}
