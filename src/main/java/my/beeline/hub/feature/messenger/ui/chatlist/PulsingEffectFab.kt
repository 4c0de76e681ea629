/*
 * Builds a floating action button with a large circular shadow tinted by theme colours, showing
 * the messenger icon and ignoring clicks; the pulsing-effect preview passes it as content.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme

internal object PulsingEffectFab {
    internal val instance: @Composable () -> Unit = {
        val modifier = Modifier.shadow(
            elevation = 32.dp,
            shape = CircleShape,
            ambientColor = InitiumTheme.colors.textColors.primary,
            spotColor = InitiumTheme.colors.primaryAccentColor
        )
        FloatingActionButton(
            onClick = {},
            modifier = modifier,
            content = PulsingEffectFabIcon.instance
        )
    }
}
