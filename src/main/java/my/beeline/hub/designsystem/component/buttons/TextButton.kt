package my.beeline.hub.designsystem.component.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * A text button with configurable content that delegates to [InitiumButton].
 *
 * @param onClick Callback invoked when the button is clicked.
 * @param modifier Modifier applied to the button container for layout and styling adjustments.
 * @param enabled Controls interaction availability; disabled buttons are inert to user input.
 * @param interactionSource Optional source for emitting interaction states during taps and presses.
 * @param elevation Optional elevation configuration to control shadow depth of the button surface.
 * @param shape Shape of the button container that clips background, border, and ripple bounds.
 * @param border Optional border outline appearance for the button background.
 * @param colors Palette applied during default, disabled, and pressed states.
 * @param contentPadding Padding applied around the inner text or label within the button.
 * @param content Slot hosting the button label or custom inner layout within a row context.
 */
@Suppress("UnusedPrivateMember")
@Composable
public fun InitiumTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = InitiumTheme.shapes.medium,
    border: BorderStroke? = null,
    colors: ButtonColors = InitiumButtonDefaults.Colors.textButton(),
    contentPadding: PaddingValues = InitiumButtonDefaults.ContentPadding.small(),
    content: @Composable RowScope.() -> Unit,
) {
    // Every argument passes through unchanged, so this differs from InitiumButton only in its
    // defaults: text-button colors, small content padding, the theme's medium shape and no
    // elevation. Changing those defaults here changes every call site that omits them.
    InitiumButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Preview only; the Suppress on the public function above covers this private member, which
 * nothing in code calls.
 */
@Preview
@Composable
private fun InitiumTextButtonPreview() {
    // Wrapped in InitiumTheme because the default shape, colors and padding read theme values when
    // the button composes.
    InitiumTheme {
        // Only onClick and content are given, so the preview shows the defaults alone.
        InitiumTextButton(onClick = {}) {
            Text(text = "Button Label")
        }
    }
}
