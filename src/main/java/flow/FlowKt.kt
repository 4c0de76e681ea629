/*
 * Composable flow layouts: flow wraps the given options in a FlowMeasurePolicy and passes it to
 * Compose's Layout, which measures and places the content. flowRow is flow with horizontal
 * orientation and default options, so callers supply only the spacings and content.
 */
package flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun flow(
    modifier: Modifier,
    orientation: Orientation,
    wrapMode: WrapMode,
    mainAxisArrangement: MainAxisArrangement,
    mainAxisSpacing: Float,
    crossAxisArrangement: CrossAxisArrangement,
    crossAxisSpacing: Float,
    lastLineMainAxisArrangement: MainAxisArrangement,
    content: @Composable () -> Unit
) {
    // The policy is rebuilt only when one of these seven keys changes. Keeping it stable across
    // recompositions lets Layout avoid measuring again with a new policy object.
    val measurePolicy = remember(
        orientation,
        mainAxisSpacing,
        crossAxisSpacing,
        wrapMode,
        mainAxisArrangement,
        lastLineMainAxisArrangement,
        crossAxisArrangement
    ) {
        FlowMeasurePolicy(
            orientation = orientation,
            mainAxisSpacing = mainAxisSpacing,
            wrapMode = wrapMode,
            crossAxisSpacing = crossAxisSpacing,
            mainAxisArrangement = mainAxisArrangement,
            lastLineMainAxisArrangement = lastLineMainAxisArrangement,
            crossAxisArrangement = crossAxisArrangement
        )
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * lastLineMainAxisArrangement defaults to mainAxisArrangement, so the last line is arranged like
 * every other line unless the caller overrides it.
 */
@Composable
fun flowRow(
    modifier: Modifier = Modifier,
    wrapMode: WrapMode = WrapMode.Wrap,
    mainAxisArrangement: MainAxisArrangement = MainAxisArrangement.Start,
    mainAxisSpacing: Float,
    crossAxisArrangement: CrossAxisArrangement = CrossAxisArrangement.Start,
    crossAxisSpacing: Float,
    lastLineMainAxisArrangement: MainAxisArrangement = mainAxisArrangement,
    content: @Composable () -> Unit
) {
    flow(
        modifier = modifier,
        orientation = Orientation.Horizontal,
        wrapMode = wrapMode,
        mainAxisArrangement = mainAxisArrangement,
        mainAxisSpacing = mainAxisSpacing,
        crossAxisArrangement = crossAxisArrangement,
        crossAxisSpacing = crossAxisSpacing,
        lastLineMainAxisArrangement = lastLineMainAxisArrangement,
        content = content
    )
}
