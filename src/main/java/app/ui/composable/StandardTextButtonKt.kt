/*
 * Builds the default text-only button by passing its styling and state arguments straight to
 * InitiumTextButton. Its content row is filled with StandardTextButtonContent. The chosen size
 * sets both the outer content padding and the label's text style.
 */
package app.ui.composable

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import my.beeline.hub.designsystem.foundation.InitiumTheme
import designsystem.buttons.ActionClickWrapper
import designsystem.buttons.DefaultInitiumButtonColors
import designsystem.buttons.InitiumButtonDefaults
import designsystem.buttons.InitiumTextButton

/**
 * The defaults differ from InitiumStandardButton, using the small size and ghostAccent colors.
 * There is no icon parameter and no extra positional argument.
 */
@Composable
fun InitiumStandardTextButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: InitiumButtonDefaults.Size2 = InitiumButtonDefaults.Size2.Small,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ActionClickWrapper = InitiumButtonDefaults.elevation(),
    shape: Shape = InitiumTheme.shapes.medium,
    colors: DefaultInitiumButtonColors = InitiumButtonDefaults.Colors.ghostAccent(),
) {
    InitiumTextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        colors = colors,
        contentPadding = size.padding
    ) {
        // A fresh content object is made on every recomposition. with supplies it as a receiver so
        // that its RowScope.invoke draws the label inside the button's row.
        with(StandardTextButtonContent(title, size)) { invoke() }
    }
}
