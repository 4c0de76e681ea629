/*
 * Wraps Material Surface so that each surface takes a nesting depth and exposes that depth plus
 * one to its content through LocalDepth. Nested surfaces therefore pick their background from
 * atDepth at increasing depths without passing depth down by hand. The plain and clickable
 * variants differ only in the Material overload they call.
 */
package app.ui.surface

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface as MaterialSurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.theme.LocalDepth
import app.designsystem.theme.atDepth
import theme.AppTheme

/**
 * Kotlin evaluates default arguments in order, so the default color is computed from the depth
 * already resolved above. Passing an explicit depth shifts both this surface's color and the depth
 * its children see.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    depth: Int = LocalDepth.current,
    color: Color = atDepth(AppTheme.colors.surface.on.defaultColor, depth),
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // Providing depth + 1 is what staggers nesting. If LocalDepth reads 2 here, this surface is
    // colored at depth 2 and a Surface inside it defaults to depth 3.
    CompositionLocalProvider(value = LocalDepth provides depth + 1) {
        MaterialSurface(
            modifier = modifier,
            shape = shape,
            color = color,
            contentColor = contentColor,
            border = border,
            elevation = elevation,
            content = content,
        )
    }
}

/**
 * Uses the experimental onClick overload of Material Surface. Unlike Surface, modifier and shape
 * have no defaults and must be given.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape,
    depth: Int = LocalDepth.current,
    color: Color = atDepth(AppTheme.colors.surface.on.defaultColor, depth),
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    // Same depth hand-off as Surface: content inside a clickable surface sees depth + 1.
    CompositionLocalProvider(value = LocalDepth provides depth + 1) {
        MaterialSurface(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            color = color,
            contentColor = contentColor,
            border = border,
            elevation = elevation,
            interactionSource = interactionSource,
            content = content,
        )
    }
}
