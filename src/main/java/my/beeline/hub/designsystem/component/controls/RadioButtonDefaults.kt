package my.beeline.hub.designsystem.component.controls

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import my.beeline.hub.R

/**
 * Defaults of [InitiumRadioButton]: the checkbox's colours, a dot on the checked fill, a ring when
 * unchecked, and a 6 dp inset around the dot.
 */
object RadioButtonDefaults {
    @DrawableRes
    val checkedIcon: Int = R.drawable.ic_radio_checked

    @DrawableRes
    val uncheckedIcon: Int = R.drawable.ic_radio_unchecked

    val contentPadding: PaddingValues = PaddingValues(6.dp)

    val colors: CheckboxColors
        @Composable get() = InitiumCheckboxDefaults.colors()
}
