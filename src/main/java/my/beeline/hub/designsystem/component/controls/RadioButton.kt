/*
 * Draws a radio button by reusing InitiumCheckbox with the colors, icons and padding from
 * RadioButtonDefaults, so both controls share one interaction and enabled path. The preview
 * renders a checked instance inside InitiumTheme.
 */
package my.beeline.hub.designsystem.component.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The callback takes no arguments, since selecting a radio button carries no new value. A null
 * callback is still wrapped in a non-null lambda, which then does nothing when invoked.
 */
@Composable
fun InitiumRadioButton(
    checked: Boolean,
    onCheckedChange: (() -> Unit)?,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
) = InitiumCheckbox(
    checked = checked,
    onCheckedChange = { onCheckedChange?.invoke() },
    modifier = modifier,
    interactionSource = interactionSource,
    enabled = enabled,
    colors = RadioButtonDefaults.colors,
    checkedPainter = painterResource(id = RadioButtonDefaults.checkedIcon),
    uncheckedPainter = painterResource(id = RadioButtonDefaults.uncheckedIcon),
    checkMarkPadding = RadioButtonDefaults.contentPadding
)

@Preview
@Composable
private fun InitiumRadioButtonPreview() {
    InitiumTheme {
        InitiumRadioButton(checked = true, onCheckedChange = {})
    }
}
