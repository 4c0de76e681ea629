/*
 * Draws the empty-orders screen at full available size, with its title and subtitle taken from the
 * localization strings.
 */
package obbefen.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.feature.elmetix.ObbeFenComponent

@Composable
internal fun ObbeFenFooter(
    localization: ObbeFenComponent.State.Localization,
) {
    ObbeFenEmptyScreen(localization.emptyOrdersTitle, localization.emptyOrdersSubtitle, Modifier.fillMaxSize())
}
