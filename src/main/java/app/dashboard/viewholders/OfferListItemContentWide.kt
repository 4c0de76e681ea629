/*
 * Gives the same per-index content as OfferListItemContent, with two differences. Each card is 160
 * dp wide and fills the height the row allows, where OfferListItemContent uses a fixed 280 dp.
 * Clicks go through the OfferV1ShowAction and OfferV2ShowAction wrappers, not the click-action
 * ones.
 */
package app.dashboard.viewholders

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix

class OfferListItemContentWide(
    private val offers: List<SolsaRix>,
    private val onClick: (SolsaRix) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside offers throws IndexOutOfBoundsException.
        val offer = offers[index]
        when (offer) {
            is SolsaRix.OfferV1 -> {
                // The wrapper is rebuilt only when offer or onClick changes, so recomposition
                // reuses it.
                val action = remember(offer, onClick) { OfferV1ShowAction(offer, onClick) }

                SolsaRixV1(
                    offer = offer,
                    onClick = action,
                    modifier = Modifier
                        .width(160.dp)
                        .fillMaxHeight(),
                )
            }
            is SolsaRix.OfferV2 -> {
                val action = remember(offer, onClick) { OfferV2ShowAction(offer, onClick) }

                SolsaRixV2(
                    offer = offer,
                    onClick = action,
                    modifier = Modifier
                        .width(160.dp)
                        .fillMaxHeight(),
                )
            }
        }
    }
}
