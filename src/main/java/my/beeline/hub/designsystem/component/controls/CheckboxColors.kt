/*
 * Groups the checkbox's colors: check mark, checked fill and unchecked tint, each paired with a
 * variant used when disabled.
 */
package my.beeline.hub.designsystem.component.controls

import androidx.compose.ui.graphics.Color

data class CheckboxColors(
      val checkMarkColor: Color,
      val checkedColor: Color,
      val unCheckedColor: Color,
      val checkMarkDisableColor: Color,
      val checkedDisableColor: Color,
      val unCheckedDisableColor: Color
)
