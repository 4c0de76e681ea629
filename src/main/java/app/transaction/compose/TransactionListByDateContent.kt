/*
 * Renders one date group of a transaction list in Compose, plus a centered empty state used in
 * place of a list. EmptyTransactionListContent stacks an illustration above a message.
 * TransactionListByDateContent draws nothing when the list is null. Otherwise it shows a header
 * label, then a rounded card in which each transaction is a tappable row with an icon, a name and
 * description, and a value and date, with dividers between rows. Taps are handed back through
 * onTransactionClick, and no state is kept here, so the caller owns selection and data.
 */
package app.transaction.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.illustrations.EmptyPageIllustration
import app.designsystem.text.Text
import coil.compose.AsyncImage
import theme.AppTheme
import consumption.ConsumptionContract.TransactionDetails
import ui.divider.Divider

/**
 * Content is centered both ways within whatever size the caller's modifier gives, so passing a
 * fill-size modifier places the illustration and message in the middle of the screen.
 */
@Composable
fun EmptyTransactionListContent(
    text: String,
    modifier: Modifier
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration is decorative, so a null content description keeps screen readers on
        // the message text alone.
        Image(
            painter = EmptyPageIllustration.getEmptyPage(currentComposer),
            contentDescription = null,
            modifier = Modifier.size(144.dp)
        )
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 16.dp,
                    horizontal = 24.dp
                ),
            style = AppTheme.typography.body,
            color = AppTheme.colors.label.secondary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun TransactionListByDateContent(
    text: String?,
    transactions: List<TransactionDetails>?,
    onTransactionClick: (TransactionDetails) -> Unit,
    modifier: Modifier,
) {
    // A null list skips the whole group, header included. An empty list still draws the header and
    // an empty card.
    transactions?.let { trans ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text.orEmpty(),
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 20.dp,
                    end = 0.dp,
                    bottom = 8.dp
                ),
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.secondary
            )

            // Clipping the card column rounds only its outer corners. The row backgrounds are
            // drawn inside it, so only the first and last rows show rounded corners.
            Column(
                modifier = Modifier.clip(AppTheme.shapes.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                trans.forEachIndexed { index, transaction ->
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .background(AppTheme.colors.surface.on.defaultColor.lvl2)
                            .clickable {
                                onTransactionClick(transaction)
                            }
                            .padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 12.dp
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier.size(40.dp)
                                .clip(AppTheme.shapes.medium)
                                .background(AppTheme.colors.surface.on.defaultColor.lvl1),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The icon is loaded asynchronously from iconUrl and drawn at 24dp,
                            // centered in the 40dp tinted tile.
                            AsyncImage(
                                model = transaction.iconUrl,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                            )
                        }

                        // The text and value columns share the width left after the 40dp icon and
                        // the 32dp row padding in a 0.7 to 0.3 ratio. For a 360dp row, 288dp
                        // remain, giving 201.6dp and 86.4dp. This column's own 16dp side padding
                        // is taken from its share.
                        Column(
                            modifier = Modifier.weight(0.7f).padding(
                                horizontal = 16.dp
                            ),
                            verticalArrangement = Arrangement.Top
                        ) {
                            Text(
                                text = transaction.name.orEmpty(),
                                color = AppTheme.colors.label.primary,
                                style = AppTheme.typography.title
                            )
                            Text(
                                modifier = Modifier.padding(
                                    top = 2.dp
                                ),
                                text = transaction.description.orEmpty(),
                                color = AppTheme.colors.label.paragraph,
                                style = AppTheme.typography.subtitle
                            )
                        }

                        Column(
                            modifier = Modifier.weight(0.3f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            // The amount is held to one ellipsized line because its column is
                            // narrow. The name and description above have no line limit and can
                            // wrap.
                            Text(
                                text = transaction.value.orEmpty(),
                                color = AppTheme.colors.label.primary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTheme.typography.title,
                                textAlign = TextAlign.End
                            )
                            Text(
                                modifier = Modifier.padding(
                                    top = 2.dp
                                ),
                                text = transaction.date.orEmpty(),
                                color = AppTheme.colors.label.paragraph,
                                style = AppTheme.typography.subtitle,
                                textAlign = TextAlign.End,
                            )
                        }
                    }
                    // A divider is added only between rows. For three transactions, it appears
                    // after indices 0 and 1 but not after the last row.
                    if(index < trans.size - 1) {
                        Divider(
                            color = AppTheme.colors.surface.on.defaultColor.lvl1
                        )
                    }
                }
            }
        }
    }
}
