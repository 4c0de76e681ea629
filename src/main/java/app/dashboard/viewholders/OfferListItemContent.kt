/*
 * Supplies the item content for a lazy list of offers. Given a list index, it takes the offer at
 * that index and draws it with SolsaRixV1 or SolsaRixV2, depending on the offer's subtype. Each
 * card has a fixed size of 160 by 280 dp. The click handler is wrapped per offer and kept across
 * recompositions.
 */
package app.dashboard.viewholders

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix

class OfferListItemContent(
    private val offers: List<SolsaRix>,
    private val onClick: (SolsaRix) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within offers; an out-of-range index throws
        // IndexOutOfBoundsException.
        val offer = offers[index]
        when (offer) {
            is SolsaRix.OfferV1 -> {
                // Keyed on both offer and onClick, so a new wrapper is built only when either one
                // changes.
                val action = remember(offer, onClick) { OfferV1ClickAction(offer, onClick) }

                SolsaRixV1(
                    offer = offer,
                    onClick = action,
                    modifier = Modifier
                        .width(160.dp)
                        .height(280.dp),
                )
            }
            is SolsaRix.OfferV2 -> {
                val action = remember(offer, onClick) { OfferV2ClickAction(offer, onClick) }

                SolsaRixV2(
                    offer = offer,
                    onClick = action,
                    modifier = Modifier
                        .width(160.dp)
                        .height(280.dp),
                )
            }
        }
    }
}
