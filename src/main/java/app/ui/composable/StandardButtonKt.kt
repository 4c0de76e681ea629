/*
 * Builds the default filled button by passing every styling and state argument straight to
 * InitiumButton. Its content row is filled with StandardButtonContent, built from the title, icon
 * and size. The one size value sets both the outer content padding and the inner icon, gap and
 * text style, so they stay matched.
 */
package app.ui.composable

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import my.beeline.hub.designsystem.foundation.InitiumTheme
import designsystem.buttons.ActionClickWrapper
import designsystem.buttons.DefaultInitiumButtonColors
import designsystem.buttons.InitiumButton
import designsystem.buttons.InitiumButtonDefaults

/**
 * With the defaults this is a medium primary button with no icon. The interaction source is
 * remembered per call site, so press state survives recomposition unless a caller supplies its
 * own.
 */
@Composable
fun InitiumStandardButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: InitiumButtonDefaults.Size2 = InitiumButtonDefaults.Size2.Medium,
    icon: Painter? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ActionClickWrapper = InitiumButtonDefaults.elevation(),
    shape: Shape = InitiumTheme.shapes.medium,
    colors: DefaultInitiumButtonColors = InitiumButtonDefaults.Colors.primary(),
) {
    // The unnamed null fills the seventh parameter, right after shape. Kotlin accepts this only
    // because every earlier argument sits in its declared position.
    InitiumButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        null,
        colors = colors,
        contentPadding = size.padding
    ) {
        // with makes the content object a receiver, so its RowScope.invoke runs against the
        // lambda's RowScope. A new content object is built on each recomposition.
        with(StandardButtonContent(icon, size, title)) { invoke() }
    }
}
