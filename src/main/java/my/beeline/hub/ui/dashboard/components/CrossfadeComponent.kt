/*
 * Wraps Compose's Crossfade and passes every argument straight through, so dashboard content fades
 * between states with a preset default timing.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T> CrossfadeComponent(
	targetState: T,
	modifier: Modifier = Modifier,
	animationSpec: FiniteAnimationSpec<Float> = tween(
		durationMillis = 500,
		delayMillis = 250
	),
	label: String = "Crossfade",
	content: @Composable (T) -> Unit,
) {
	Crossfade(
		targetState = targetState,
		modifier = modifier,
		animationSpec = animationSpec,
		label = label,
		content = content
	)
}
