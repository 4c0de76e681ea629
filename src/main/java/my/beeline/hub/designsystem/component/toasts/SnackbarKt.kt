/*
 * Wraps Material's Snackbar and a text action button with Initium defaults. It also registers an
 * IDE preview that renders a sample snackbar inside InitiumTheme. An InitiumSnackbarAction can
 * fill the action slot of InitiumSnackbar.
 */
package my.beeline.hub.designsystem.component.toasts

import androidx.compose.material.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.blackColor

/**
 * Passes every argument unchanged to Material's Snackbar. Only the defaults differ: black at 80%
 * alpha for the background, onInverse for content, and zero elevation.
 */
@Composable
fun InitiumSnackbar(
    modifier: Modifier = Modifier,
    action: @Composable (() -> Unit)? = null,
    actionOnNewLine: Boolean = false,
    shape: Shape = InitiumTheme.shapes.medium,
    backgroundColor: Color = blackColor.copy(alpha = 0.8f),
    contentColor: Color = InitiumTheme.colors.textColors.onInverse,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) = Snackbar(
    modifier = modifier,
    action = action,
    actionOnNewLine = actionOnNewLine,
    shape = shape,
    backgroundColor = backgroundColor,
    contentColor = contentColor,
    elevation = elevation,
    content = content
)

@Composable
fun InitiumSnackbarAction(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The action colors keep a transparent background when enabled and when disabled. The text is
    // onInverse, dimmed with ContentAlpha.disabled when the button is disabled.
    InitiumStandardTextButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        colors = InitiumSnackbarDefaults.actionButtonColors()
    )
}

/**
 * Wraps the sample in InitiumTheme so the theme-based defaults resolve in the preview.
 */
@Composable
@Preview
fun InitiumSnackbarPreview() = InitiumTheme(SnackbarSampleLambda)
