/*
 * Draws one row of a lazy list, with the kind deciding whether the items are contacts or special
 * offers, and builds a click callback for that item. Kind 0 treats the owner as the presenter and
 * shows a full-width clickable contact element. Any other kind treats the owner as an offer click
 * handler and shows a 280 by 160 dp card.
 */
package app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvotra.models.LocalContact
import app.contract.NumberCatalogContract
import app.dashboard.SpecialOffer2
import app.ui.bindings.ContactElement
import ui.dashboard.components.InvokeWithItemAction
import ui.dashboard.components.SpecialOffer
import app.ui.offers.SpecialOfferV2Card

internal class LazyItemContent(
    private val owner: Any,
    private val kind: Int,
    private val items: List<*>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        if (kind == 0) {
            // itemIndex must fall inside items, and the item must be a LocalContact, or the cast
            // throws.
            val contact = items[itemIndex] as LocalContact
            val presenter = owner as NumberCatalogContract
            // Keying remember on presenter and contact keeps the click action across
            // recompositions and rebuilds it only when either one changes.
            val click = remember(presenter, contact) { ItemClickAction(presenter, 0, contact) }
            ContactElement(
                contact = contact,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = click),
            )
        } else {
            val offer = items[itemIndex] as SpecialOffer2
            @Suppress("UNCHECKED_CAST")
            val onOfferClick = owner as (SpecialOffer2) -> Unit
            // These are two separate checks, so an offer that is neither subtype draws nothing.
            if (offer is SpecialOffer2.SpecialOfferV1) {
                val click = remember(onOfferClick, offer) { ItemClickAction(onOfferClick, 1, offer) }
                SpecialOffer(
                    onClick = click,
                    offer = offer,
                    modifier = Modifier
                        .height(160.dp)
                        .width(280.dp),
                )
            }
            if (offer is SpecialOffer2.SpecialOfferV2) {
                // V2 cards use InvokeWithItemAction rather than ItemClickAction, but it is built
                // from the same handler and offer.
                val click = remember(onOfferClick, offer) { InvokeWithItemAction(onOfferClick, offer) }
                SpecialOfferV2Card(
                    onClick = click,
                    offer = offer,
                    modifier = Modifier
                        .height(160.dp)
                        .width(280.dp),
                )
            }
        }
    }
}
