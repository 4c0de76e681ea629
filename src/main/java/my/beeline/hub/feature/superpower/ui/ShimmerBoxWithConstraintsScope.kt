/*
 * Holds a composable lambda that draws the shimmer logo in a BoxWithConstraints scope;
 * ShimmerPaddedBox passes it as its content.
 */
package my.beeline.hub.feature.superpower.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.superpower.ui.shimmerLogo

/** Содержимое [ShimmerPaddedBox]: [ShimmerLogo]. */
internal object ShimmerBoxWithConstraintsScope {
    val instance: @Composable BoxWithConstraintsScope.() -> Unit =
        { shimmerLogo() }
}
