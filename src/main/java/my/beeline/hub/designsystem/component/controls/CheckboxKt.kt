/*
 * Draws a themed checkbox as an IconToggleButton whose content is one of two painted icons. The
 * caller owns the checked state: taps only reach onCheckedChange, and the drawing changes only
 * when the caller passes the new value back in. Every color comes from CheckboxColors, with the
 * disabled variant picked whenever enabled is false.
 */
package my.beeline.hub.designsystem.component.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import my.beeline.hub.designsystem.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun InitiumCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    shape: Shape = InitiumTheme.shapes.extraSmall,
      checkedPainter: Painter = painterResource(id = R.drawable.ic_checkbox_check),
      uncheckedPainter: Painter = painterResource(id = R.drawable.ic_checkbox_background),
      size: Dp = InitiumCheckboxDefaults.size,
      checkMarkPadding: PaddingValues = InitiumCheckboxDefaults.checkMarkPadding,
    colors: CheckboxColors = InitiumCheckboxDefaults.colors()
) {
  // Giving the button the same size as the icons keeps the tappable square and the drawn box
  // aligned.
  IconToggleButton(
    checked = checked,
    onCheckedChange = onCheckedChange,
    modifier = modifier.size(size),
    enabled = enabled,
    interactionSource = interactionSource
  ) {
    // When checked, the shaped background is filled and the check mark painter is tinted over it,
    // inset by checkMarkPadding.
    if (checked) {
      Icon(
        painter = checkedPainter,
        contentDescription = null,
        modifier = Modifier
            .size(size)
            .background(
                if (enabled){
                    colors.checkedColor
                }else colors.checkedDisableColor
                , shape)
            .padding(checkMarkPadding),
          tint = if (enabled){
            colors.checkMarkColor
          }else colors.checkMarkDisableColor
      )
    } else {
      // When unchecked, only the background painter is drawn and tinted, with no shape fill or
      // padding.
      Icon(
        painter = uncheckedPainter,
        contentDescription = null,
        modifier = Modifier
            .size(size),
          tint = if (enabled){
            colors.unCheckedColor
          }else colors.unCheckedDisableColor
      )
    }
  }
}

@Preview
@Composable
private fun InitiumCheckboxPreview() {
  // The preview is wrapped in InitiumTheme so that theme-based defaults such as the shape can
  // resolve.
  InitiumTheme {
    InitiumCheckbox(checked = true, onCheckedChange = {})
  }
}
