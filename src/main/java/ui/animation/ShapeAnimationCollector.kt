/*
 * Writes each emitted float into a Compose float state, so collecting a flow drives recomposition.
 */
package ui.animation

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.flow.FlowCollector

class ShapeAnimationCollector(
    private val animatable: MutableFloatState
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        animatable.floatValue = value
    }
}
