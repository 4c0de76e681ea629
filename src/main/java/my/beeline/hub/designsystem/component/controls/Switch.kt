/*
 * Wraps Material's Switch so that callers get InitiumSwitchDefaults colors unless they pass their
 * own, and previews a checked switch inside InitiumTheme.
 */
package my.beeline.hub.designsystem.component.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Every argument is forwarded unchanged, including a null onCheckedChange. The interaction source
 * defaults to one remembered at the call site, so it survives recomposition.
 */
@Composable
fun InitiumSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SwitchColors = InitiumSwitchDefaults.colors()
) = Switch(
    modifier = modifier,
    checked = checked,
    colors = colors,
    interactionSource = interactionSource,
    enabled = enabled,
    onCheckedChange = onCheckedChange
)

@Preview
@Composable
private fun InitiumSwitchPreview() {
    InitiumTheme {
        InitiumSwitch(checked = true, onCheckedChange = {})
    }
}
