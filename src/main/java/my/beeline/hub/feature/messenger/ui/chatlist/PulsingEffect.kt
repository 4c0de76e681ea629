/*
 * Wraps composable content in an endlessly repeating scale pulse when enabled, and otherwise shows
 * it unchanged. An infinite transition moves a float from 1 to targetScale over 1000 ms and back
 * again. The enabled branch applies that value through Modifier.scale on a wrapping Box.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun PulsingEffect(
    enabled: Boolean = true,
    targetScale: Float = 1.2f,
    content: @Composable () -> Unit
) {
    // Используем rememberInfiniteTransition, чтобы создать анимацию, повторяющуюся бесконечно
    val transition = rememberInfiniteTransition()

    // Создаем анимацию для изменения масштаба
    val pulseScale by transition.animateFloat(
        initialValue = 1f,
        targetValue = targetScale,  // Меняем масштаб на 1.2 (это настраивается)
        animationSpec = infiniteRepeatable(
            animation = tween(1000),  // Длительность анимации (1 секунда)
            repeatMode = RepeatMode.Reverse  // Он будет менять масштаб туда и обратно
        )
    )

    // Scale only changes drawing, not layout. A 48 dp child at the default 1.2 is drawn up to 57.6
    // dp wide but still takes 48 dp.
    if (enabled) {
        // Применяем анимацию масштаба к контенту
        Box(
            modifier = Modifier.scale(pulseScale)
        ) {
            content()
        }
    } else {
        // When disabled, content is called without the Box, so the pulse value is read but never
        // applied.
        content()
    }
}

@Preview
@Composable
private fun PulsingEffectPreview() {
    InitiumTheme {
        PulsingEffect {
            Box(modifier = Modifier.size(48.dp).background(Color.Gray))
        }
    }
}
