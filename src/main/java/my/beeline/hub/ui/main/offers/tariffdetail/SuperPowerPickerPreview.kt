/*
 * Previews SuperPowerPicker inside a 16 dp padded box, using a group of three sample superpowers
 * whose codes run from soc-1 to soc-3.
 */
package my.beeline.hub.ui.main.offers.tariffdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.SuperPowerGroup
import my.beeline.hub.data.models.superpower.SuperPower

@Preview
@Composable
private fun SuperPowerPickerPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // Each option differs only by its numeric suffix, which makes each row easy to tell apart
        // in the preview.
        val options = listOf(
            SuperPower("", "", "Name-1", "Short description-1", "soc-1", "Title-1"),
            SuperPower("", "", "Name-2", "Short description-2", "soc-2", "Title-2"),
            SuperPower("", "", "Name-3", "Short description-3", "soc-3", "Title-3")
        )
        // The empty target code matches none of the three option codes, and the selection callback
        // ignores both of its arguments.
        SuperPowerPicker(
            superPower = SuperPowerGroup(
                id = "",
                title = "Title",
                superpowers = options,
                iconUrl = "icon",
                deeplink = "deeplink"
            ),
            targetSuperPower = "",
            onSocSelected = { _, _ -> }
        )
    }
}
