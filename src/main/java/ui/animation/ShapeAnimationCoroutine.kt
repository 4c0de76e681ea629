/*
 * Keeps a float state in step with the value that ExpandProgressFraction computes from from, to
 * and the sheet. The value is re-read whenever the snapshot state it reads changes. Conflation
 * drops stale values while the collector is busy, so only the latest one is written.
 */
package ui.animation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import ui.sheet.Sheet

internal suspend fun CoroutineScope.shapeAnimationCoroutine(
    from: Long,
    to: Long,
    animation: Sheet,
    animatable: MutableFloatState
) {
    snapshotFlow(ExpandProgressFraction(from, to, animation))
        .conflate()
        .collect(ShapeAnimationCollector(animatable))
}
