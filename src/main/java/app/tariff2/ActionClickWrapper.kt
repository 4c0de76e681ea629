/*
 * Builds a composable lambda that draws the super power dialog's sheet body from a
 * MegaSuperPowerDialog. It reads the connected group's superpowers from the dialog's view model
 * and the caption from its translator, and sends service taps back to the dialog.
 */
package app.tariff2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import components.VerticalSpace
import modifiers.clipToShape
import my.beeline.hub.ui.tariff.component.AdditionalFreeServiceBlock
import theme.AppTheme

// Content of the super power dialog: handle, free services block and bottom space
fun actionClickWrapper(dialog: MegaSuperPowerDialog): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(AppTheme.colors.background.primary, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Small 40 by 4 dp bar with the small theme shape, drawn in the handle colour at the top
        // of the column.
        Box(
            Modifier
                .size(40.dp, 4.dp)
                .clipToShape(AppTheme.shapes.small)
                .background(AppTheme.colors.controls.handle, RectangleShape)
        )
        // This is read each time the lambda composes. A missing connected group and a null
        // superpowers list both give an empty list, so the block still renders.
        val services = dialog.viewModel
            .connectedGroup()
            ?.superpowers ?: emptyList()
        // The method reference passes the dialog's openSuperPowerContent as the block's click
        // callback.
        AdditionalFreeServiceBlock(
            dialog.translator.translate("tariff_spec.briretec_hitter_ad_text"),
            services,
            dialog::openSuperPowerContent
        )
        VerticalSpace(Modifier.height(16.dp))
    }
}
