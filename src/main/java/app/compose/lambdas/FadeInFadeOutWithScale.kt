/*
 * Animates one item's wrapper in or out. The item counts as visible when current equals previous:
 * it fades in and grows from 0.8 to full size. Otherwise it fades out and shrinks back to 0.8.
 * Both animations share one duration and one delay. Once a fade-out ends, the item is removed by
 * key from the shared state's items. The wrapper also exposes a dismiss accessibility action that
 * forwards to the model.
 */
package app.compose.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.semantics
import app.popup.PermissionDialogModel

class FadeInFadeOutWithScale(
    private val current: PermissionDialogModel,
    private val previous: PermissionDialogModel,
    private val items: ArrayList<PermissionDialogModel?>,
    private val state: FadeInFadeOutState<PermissionDialogModel>,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(children: @Composable () -> Unit) {
        // Entering takes 150 ms and leaving takes 75 ms, so an outgoing item clears before an
        // incoming one finishes.
        val contentDuration = if (current == previous) {
            150
        } else {
            75
        }
        // Delay only when a visible item replaces another one still on screen
        val delayMillis = if (current == previous && items.filterNotNull().size != 1) {
            75
        } else {
            0
        }
        val opacitySpecs = tween<Float>(
            durationMillis = contentDuration,
            delayMillis = delayMillis,
            easing = LinearEasing,
        )
        val opacity = animatedOpacity(
            animation = opacitySpecs,
            visible = current == previous,
            onAnimationFinish = remember(key1 = current, key2 = state, key3 = previous) {
                {
                    // Only a finished fade-out removes the entry; a finished fade-in leaves the
                    // list unchanged.
                    if (current != previous) {
                        state.items.removeAll { it.key == current }
                    }
                }
            },
        )
        val scale = animatedScale(
            animation = tween(
                durationMillis = contentDuration,
                delayMillis = delayMillis,
                easing = FastOutSlowInEasing,
            ),
            visible = current == previous,
        )
        Box(
            modifier = Modifier
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value,
                    alpha = opacity.value,
                )
                .semantics {
                    // Reports the dismiss action as handled after notifying the model.
                    dismiss {
                        current.dismiss()
                        true
                    }
                },
            content = {
                children()
            },
        )
    }
}

@Composable
private fun animatedOpacity(
    animation: AnimationSpec<Float>,
    visible: Boolean,
    onAnimationFinish: () -> Unit,
): State<Float> {
    // A visible item starts transparent and a hidden one starts opaque, so the first effect run
    // always animates toward the opposite end.
    val alpha = remember { Animatable(if (!visible) 1f else 0f) }
    // Read through updated state so the coroutine calls the newest callback, even though the
    // effect restarts only when visible changes.
    val currentOnAnimationFinish = rememberUpdatedState(onAnimationFinish)
    LaunchedEffect(visible) {
        alpha.animateTo(
            if (visible) 1f else 0f,
            animationSpec = animation,
        )
        currentOnAnimationFinish.value()
    }
    return alpha.asState()
}

@Composable
private fun animatedScale(
    animation: AnimationSpec<Float>,
    visible: Boolean,
): State<Float> {
    // Scale mirrors opacity: a visible item grows from 0.8 to 1, and a hidden one shrinks from 1
    // to 0.8.
    val scale = remember { Animatable(if (visible) 0.8f else 1f) }
    LaunchedEffect(visible) {
        scale.animateTo(
            if (visible) 1f else 0.8f,
            animationSpec = animation,
        )
    }
    return scale.asState()
}
