/*
 * Draws one saved card as a full-width row 70 dp tall, with the card's icon and name at the start
 * and a radio button at the end. A tap on the row and a tap on the radio both call onSelected with
 * the same card. The row never changes its own selection; the radio only mirrors the selected flag
 * passed in.
 */
package valvono.flow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.data.models.payment.Card
import radio.RadioComponent
import spacer.SpacerComponent
import text.TextComponent
import theme.AppTheme

object CardRow {
    @JvmStatic
    @Composable
    fun renderCardRow(
        card: Card,
        selected: Boolean,
        modifier: Modifier,
        onSelected: (Card) -> Unit
    ) {

        Row(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .height(70.dp)
                .clickable { onSelected(card) }
                .padding(
                    horizontal = 16.dp
                )
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row {
            // The image is loaded from card.iconUrl; it has no content description, and the tint
            // draws it in the single primary content color.
            AsyncImage(
                model = card.iconUrl,
                contentDescription = null,
                modifier = Modifier.size(
                    24.dp
                ),
                colorFilter = ColorFilter.tint(
                    AppTheme.colors().content.primary
                )
            )
            SpacerComponent.spacer(
                Modifier.width(
                    16.dp
                )
            )
            TextComponent.text(
                text = card.name,
                color = AppTheme.colors().content.primary,
                style = AppTheme.typography().body
            )
            // The trailing spacer keeps at least 16 dp between a long card name and the radio.
            SpacerComponent.spacer(
                Modifier.width(
                    16.dp
                )
            )
        }
        RadioComponent.radio(
            selected = selected,
            onClick = { onSelected(card) }
        )
    }
}
}
