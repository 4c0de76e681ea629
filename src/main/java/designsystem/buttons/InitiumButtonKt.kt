/*
 * Renders a themed button as a clickable surface around a centered row. Colors and elevation are
 * both resolved for the enabled flag. The same interactionSource goes to the elevation and the
 * surface, so presses, focus and hover drive the shadow. The row paints the brush background and
 * provides the content color and text style to the caller's content.
 */
package designsystem.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import designsystem.surface.ClickableSurface

@Composable
public fun InitiumButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: DefaultInitiumElevation? = InitiumButtonDefaults.elevation(),
    shape: RoundedCornerShape = InitiumTheme.shapes.medium,
    border: BorderStroke? = null,
    colors: DefaultInitiumButtonColors = InitiumButtonDefaults.colors(),
    textStyle: TextStyle = InitiumTheme.typography.body1,
    contentPadding: PaddingValues = InitiumButtonDefaults.contentPadding(),
    content: @Composable RowScope.() -> Unit,
) {
    // Read once so the surface and the inner content draw from the same State.
    val contentColor = colors.contentColor(enabled)
    // Without an elevation the surface is drawn flat.
    val shadowElevation = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp

    // The surface gets an unspecified color because the background is a brush style, painted by
    // the row's background modifier in the same shape. Its content color is forced opaque, while
    // the row's content below receives the color with its own alpha.
    ClickableSurface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = Color.Unspecified,
        contentColor = contentColor.value.copy(alpha = 1f),
        border = border,
        shadowElevation = shadowElevation,
        interactionSource = interactionSource,
        content = {
            Row(
                modifier = Modifier
                    .background(colors.backgroundColor(enabled).value, shape)
                    .padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Re-provides the content color with its original alpha, so a translucent disabled
                // color still reaches the content even though the surface got an opaque one.
                CompositionLocalProvider(LocalContentColor provides contentColor.value) {
                    ProvideTextStyle(textStyle) { content() }
                }
            }
        },
    )
}
