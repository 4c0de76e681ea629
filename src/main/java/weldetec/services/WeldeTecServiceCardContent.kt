/*
 * Renders one offer as a card with three parts: an optional green "connected" banner, a row with
 * the product name and price, and a row with the short description and a switch. Missing product
 * fields show as empty text rather than failing. The switch never changes the offer itself; it
 * only passes the requested checked value to onOfferClick.
 */
package weldetec.services

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.designsystem.component.controls.InitiumSwitch
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import localization.Translator

/**
 * Apart from the switch's remembered value, the card keeps no state of its own, so the caller must
 * pass an updated OfferData for anything shown here to change.
 */
@Composable
fun WeldeTecServiceCardContent(
    offer: OfferData,
    translator: Translator,
    onOfferClick: (OfferData, Boolean) -> Unit
) {
    Column {
        // The banner and its 12 dp spacer appear only for connected offers, so an unconnected card
        // starts straight with the name row, which has its own 12 dp top padding.
        if (offer.isConnected) {
            Text(
                text = translator.translate("connected"),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.decorative.green.fill)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                color = AppTheme.colors.decorative.green.accent,
                style = AppTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
        ) {
            // weight(1f) gives the name all the width the unweighted price leaves over, so a long
            // name wraps instead of pushing the price out of the row.
            Text(
                text = offer.product?.name.orEmpty(),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.bodyMedium
            )

            Text(
                text = offer.product?.price?.text.orEmpty(),
                style = AppTheme.typography.bodyMedium
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = offer.product?.shortDescription.orEmpty(),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.body2
            )

            // Switch state follows the offer status; toggles are reported to the caller only
            val isOfferChecked by remember(offer.isConnected) { mutableStateOf(offer.isConnected) }
            // For example, tapping a checked switch calls onOfferClick(offer, false) but leaves
            // isOfferChecked true. The switch flips only when the card is recomposed with an offer
            // whose isConnected is false, because that new key recreates the remembered state.
            InitiumSwitch(
                checked = isOfferChecked,
                onCheckedChange = { onOfferClick(offer, it) }
            )
        }
    }
}
