/*
 * Provides BoxWithConstraints-scoped content that puts the shimmer header in a Column;
 * ShimmerBoxWithConstraintsWrapper passes it as its box content.
 */
package my.beeline.hub.feature.superpower.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.superpower.ui.shimmerHeader

/** Колонка с [Arrangement.spacedBy] 12.dp и [ShimmerHeader] внутри. */
internal object ShimmerColumnLayout {
    val instance: @Composable BoxWithConstraintsScope.() -> Unit =
        {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                shimmerHeader()
            }
        }
}
