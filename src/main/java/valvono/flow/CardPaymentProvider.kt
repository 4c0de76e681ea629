/*
 * Shows the card payment option as a full-width column. With a card it shows the card's row, a 1
 * dp gap and, only while selected, an animated row for picking another card; with no card it shows
 * one row for adding a card. The caller owns the selected state and gets each tap back through the
 * three callbacks, and the visible texts come from the given CardTexts.
 */
package valvono.flow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.data.models.payment.Card
import payment.PaymentProvider
import spacer.SpacerComponent
import theme.AppTheme

object CardPaymentProvider {
    @JvmStatic
    @Composable
    fun renderCardPayment(
        card: Card?,
        locale: PaymentProvider.CardTexts,
        selected: Boolean,
        onSelected: (Card) -> Unit,
        onSelectCardClicked: () -> Unit,
        onAddCardClicked: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // While selected only the top corners stay rounded
        val shapeTopRound =
            if (selected) {
                // Squaring the bottom corners lets the card row's lower edge meet the select-card
                // row that appears below it while selected.
                AppTheme.shapes().container.copy(
                    bottomEnd = CornerSize(0.dp),
                    bottomStart = CornerSize(0.dp)
                )
            } else {
                AppTheme.shapes().container
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = modifier.then(Modifier.fillMaxWidth())
            ) {
                if (card != null) {
                    CardRow.renderCardRow(
                        modifier = Modifier
                            .background(AppTheme.colors().background.primary, shapeTopRound)
                            .clip(shapeTopRound),
                        card = card,
                        selected = selected,
                        onSelected = onSelected
                    )

                    // This gap is always drawn after the card row, whether or not the select row
                    // below is visible.
                    SpacerComponent.spacer(Modifier.height(1.dp))

                    // The select row animates in and out as selected changes and reuses
                    // locale.title, the same title the add row shows.
                    AnimatedVisibility(visible = selected) {
                        SelectCardRow.renderSelectCardRow(
                            title = locale.title,
                            onClick = onSelectCardClicked,
                            modifier = Modifier
                        )
                    }

                } else {
                    // With no card, selected and onSelected are not used, and the add row keeps
                    // the full container shape on all corners.
                    AddCardRow.renderAddCardRow(
                        modifier = Modifier
                            .background(
                                AppTheme.colors().background.primary,
                                AppTheme.shapes().container
                            )
                            .clip(AppTheme.shapes().container),
                        title = locale.title,
                        subTitle = locale.subtitle,
                        onClick = onAddCardClicked
                    )
                }
            }
    }
}
