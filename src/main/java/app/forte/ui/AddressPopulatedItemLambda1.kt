package app.forte.ui

import my.beeline.hub.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.designsystem.text.Text

/**
 * Реализация кнопки для [AddressPopulatedItem].
 */
val AddressPopulatedItemLambda1: @Composable RowScope.() -> Unit = {
    // Fixed label; the Compose compiler skips the redraw when nothing changed.
    Text(
        text = stringResource(id = R.string.traffic_button_label),
    )
}
