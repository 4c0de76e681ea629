/*
 * Draws the shimmer logo in a BoxWithConstraints inset by 16.dp on each side, reusing
 * ShimmerBoxWithConstraintsScope.instance as content.
 */
package my.beeline.hub.feature.superpower.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [BoxWithConstraints] с [Modifier.padding] 16.dp и [ShimmerBoxWithConstraintsScope.instance]. */
internal object ShimmerPaddedBox {
    val instance: @Composable () -> Unit = {
        BoxWithConstraints(
            modifier = Modifier.padding(16.dp),
            content = ShimmerBoxWithConstraintsScope.instance,
        )
    }
}
