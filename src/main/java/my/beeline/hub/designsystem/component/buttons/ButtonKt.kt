/*
 * Draws a clickable button on a Material Surface, resolving its colors and elevation from the
 * enabled flag and the interaction source, then lays out the content through ButtonContent with
 * the given padding. Defaults come from InitiumButtonDefaults and the theme. A preview renders one
 * sample button.
 */
package my.beeline.hub.designsystem.component.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InitiumButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = InitiumButtonDefaults.elevation(),
    shape: Shape = InitiumTheme.shapes.medium,
    border: BorderStroke? = null,
    colors: ButtonColors = InitiumButtonDefaults.Colors.primary(),
    contentPadding: PaddingValues = InitiumButtonDefaults.ContentPadding.small(),
    content: @Composable RowScope.() -> Unit
) {
    val contentColor by colors.contentColor(enabled)
    val backgroundColor by colors.backgroundColor(enabled)
    // The surface gets a fully opaque content color; the original alpha is provided via LocalContentAlpha
    val contentColorOpaque = contentColor.copy(alpha = 1f)
    // A null elevation gives a flat button at 0.dp; otherwise the elevation follows presses and
    // hovers reported by the shared interactionSource.
    val elevationDp = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp

    // The same interactionSource goes to the Surface and to the elevation, so the ripple and the
    // elevation change react to the same presses.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColorOpaque,
        border = border,
        elevation = elevationDp,
        interactionSource = interactionSource
    ) {
        // Material Text and Icon combine LocalContentColor with LocalContentAlpha, so a content
        // color with alpha 0.38 still renders at 0.38 here.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            ButtonContent(
                contentPadding = contentPadding,
                content = content
            )
        }
    }
}

/**
 * The preview is wrapped in InitiumTheme because the button's default shape and colors come from
 * the theme.
 */
@Composable
private fun InitiumButtonPreview() {
    InitiumTheme {
        InitiumButton(onClick = {}) {
            Text(text = "Button")
        }
    }
}
