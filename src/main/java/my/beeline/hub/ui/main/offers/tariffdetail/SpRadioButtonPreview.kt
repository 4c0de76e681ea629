/*
 * Previews an unselected SPRadioButton with the full description shown, built from a hand-made
 * SuperPower.
 */
package my.beeline.hub.ui.main.offers.tariffdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.data.models.superpower.SuperPower

@Preview
@Composable
private fun SpRadioButtonPreview() {
    SPRadioButton(
        isShortDescription = false,
        isSelected = false,
        model = SuperPower("", "", "Name", "Short description", "", "Title"),
        onClick = { }
    )
}
