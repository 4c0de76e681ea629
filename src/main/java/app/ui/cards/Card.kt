/*
 * Builds design-system cards on top of Surface and ClickableSurface, forwarding shape, colours,
 * border and elevation and supplying defaults. Both read LocalDepth once for the default fill
 * through atDepth and again to pass as the surface depth, so a card's tint and its depth follow
 * the same enclosing value. Elevation is taken as a plain Float and converted to dp, so the
 * default 1f becomes 1.dp.
 */
package app.ui.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.ui.surface.ClickableSurface
import app.ui.surface.Surface
import app.designsystem.theme.LocalDepth
import app.designsystem.theme.atDepth
import theme.AppTheme

/**
 * ds-card. Surface с тонированным фоном по умолчанию.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = InitiumTheme.shapes.extraSmall,
    containerColor: Color = atDepth(AppTheme.colors.surface.on.defaultColor, LocalDepth.current),
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    border: BorderStroke? = null,
    elevation: Float = 1f,
    content: @Composable () -> Unit,
) {
    // Content colour defaults to the primary text colour here, whereas ClickableCard takes its
    // content colour from the label palette instead.
    Surface(
        modifier = modifier,
        shape = shape,
        depth = LocalDepth.current,
        color = containerColor,
        contentColor = contentColor,
        border = border,
        elevation = elevation.dp,
        content = content,
    )
}

/**
 * Кликабельная карточка.
 */
@Composable
fun ClickableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape,
    containerColor: Color = atDepth(AppTheme.colors.surface.on.defaultColor, LocalDepth.current),
    elevation: Float,
    content: @Composable () -> Unit,
) {
    // Content colour is fixed to the label primary colour, with no parameter to override it;
    // border is always null and enabled always true.
    val colors = AppTheme.colors.label
    // remember keeps the same interaction source across recompositions, so press and hover state
    // are not lost each time the card recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    ClickableSurface(
        onClick = onClick,
        modifier = modifier,
        enabled = true,
        shape = shape,
        depth = LocalDepth.current,
        color = containerColor,
        contentColor = colors.primary,
        border = null,
        elevation = elevation.dp,
        interactionSource = interactionSource,
        content = content,
    )
}
