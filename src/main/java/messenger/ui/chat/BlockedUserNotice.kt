/*
 * Shows one full-size text block with the translated blocked-user string from the injected
 * ChatContract, drawn on the theme's first on-surface level colour with 12 dp padding and the body
 * style recoloured to the secondary label colour.
 */
package messenger.ui.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.messenger.chat.ChatContract
import app.designsystem.text.Text
import theme.AppTheme

internal class BlockedUserNotice(
    private val localization: ChatContract
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier.fillMaxSize(1.0f)
        val onLevel = AppTheme.colors.surface.on.defaultColor
        val primary = onLevel.lvl1
        // Background is chained after fillMaxSize and before padding, so the colour fills the
        // whole area and the 12 dp inset only moves the text inward.
        val modifier2 = modifier.then(Modifier.background(primary, RectangleShape))
        val modifier3 = modifier2.then(Modifier.padding(12.dp))
        val blockedText = localization.translate("messenger.chat.user.blocked")
        val text = AppTheme.typography.body
        val secondary = AppTheme.colors.label.secondary
        val finalTextStyle = text.copy(color = secondary)
        Text(
            text = blockedText,
            modifier = modifier3,
            style = finalTextStyle
        )
    }
}
