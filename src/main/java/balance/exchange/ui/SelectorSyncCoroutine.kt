/*
 * Snaps the animatable to the selected fraction with no animation, but only while visible is true;
 * otherwise it is left as it is.
 */
package balance.exchange.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState

suspend fun SelectorSyncCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    visible: MutableState<Boolean>,
    selectedFraction: FloatState
) {
    if (visible.value) {
        animatable.snapTo(selectedFraction.floatValue)
    }
}
