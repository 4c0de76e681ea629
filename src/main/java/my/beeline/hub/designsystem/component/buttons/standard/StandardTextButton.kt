/*
 * Renders a caps-text button by delegating to InitiumTextButton, with the chosen size supplying
 * both the content padding and the text style. A nullable shape or colors value falls back to
 * theme defaults, and a preview shows the default configuration inside InitiumTheme.
 */
package my.beeline.hub.designsystem.component.buttons.standard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.InitiumTextButton
import my.beeline.hub.designsystem.component.text.CapsText
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Passing null for shape or colors gives the same result as omitting them, because the elvis
 * fallbacks repeat the parameter defaults. Padding and text style both come from one size, so they
 * always change together.
 */
@Composable
fun InitiumStandardTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: InitiumButtonDefaults.Size = InitiumButtonDefaults.Size.Small,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = InitiumButtonDefaults.elevation(),
    shape: Shape? = InitiumTheme.shapes.medium,
    border: BorderStroke? = null,
    colors: ButtonColors? = InitiumButtonDefaults.Colors.textButton()
) = InitiumTextButton(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    interactionSource = interactionSource,
    elevation = elevation,
    shape = shape ?: InitiumTheme.shapes.medium,
    border = border,
    colors = colors ?: InitiumButtonDefaults.Colors.textButton(),
    contentPadding = size.contentPadding(),
    content = { CapsText(text = text, textStyle = size.textStyle()) }
)

@Preview
@Composable
private fun InitiumStandardTextButtonPreview() {
    // The preview wraps the button in InitiumTheme, so the defaults read from InitiumTheme resolve
    // in the theme's scope.
    InitiumTheme {
        // Only the required arguments are given, so this shows the Small, enabled variant with a
        // no-op click.
        InitiumStandardTextButton(text = "Button", onClick = {})
    }
}
