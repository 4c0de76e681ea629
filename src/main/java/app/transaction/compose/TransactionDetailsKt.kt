/*
 * Renders a transaction's detail sheet: a header with the description and a close button, a
 * centred amount and date block, and a bordered card of icon-label-value rows.
 * TransactionDetailsBottomSheetContent draws nothing for a null transaction. Otherwise it replaces
 * each missing text or icon URL with an empty string and passes the traffic and subtitle fields to
 * TransactionAndTrafficInfo. That function always draws the traffic row and draws the second row
 * only when its flag is set.
 */
@file:JvmName("TransactionDetailsKt")

package app.transaction.compose

import consumption.ConsumptionContract.TransactionDetails
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme
import designsystem.buttons.InitiumIconButton
import app.designsystem.text.Text
import coil.compose.AsyncImage
import androidx.compose.runtime.currentComposer
import app.designsystem.icons.CrossDefaultOutlinedIcon
import designsystem.icon.Icon

@Composable
fun TransactionAndTrafficInfo(
    trafficIconUrl: String,
    trafficSubtitle: String,
    trafficSubtitleValue: String,
    transactionDetails: String,
    transactionTitle: String,
    transactionIconUrl: String,
    hasTrafficDate: Boolean,
    modifier: Modifier,
)  {
    // Clipping with the same medium shape as the border gives the contents and the border one
    // rounded outline.
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .border(1.dp, AppTheme.colors.border.default, AppTheme.shapes.medium),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = trafficIconUrl,
                modifier = Modifier.size(24.dp),
                contentDescription = null
            )
            // Label and value each take weight 1f, so after the 24 dp icon they split the
            // remaining width in half. For a 328 dp row with 16 dp side padding that is (328 - 32
            // - 24) / 2 = 136 dp each, their own start padding included.
            Text(
                trafficSubtitle,
                modifier = Modifier.padding(start = 16.dp).weight(1f),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body
            )
            // The value is right-aligned within its half. Unlike the second row, it sets no line
            // limit or overflow here.
            Text(
                trafficSubtitleValue,
                modifier = Modifier.weight(1f).padding(start = 16.dp),
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.body
            )
        }
        // The caller sets this flag when subtitleValue is non-null, so the second row appears
        // exactly when its left-hand label has a value.
        if (hasTrafficDate) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = transactionIconUrl,
                    modifier = Modifier.size(24.dp),
                    contentDescription = null
                )
                Text(
                    transactionTitle,
                    modifier = Modifier.padding(start = 16.dp).weight(1f),
                    color = AppTheme.colors.label.primary,
                    style = AppTheme.typography.body
                )
                // Only this value is held to one line and cut with an ellipsis when it overflows
                // its half.
                Text(
                    transactionDetails,
                    modifier = Modifier.weight(1f).padding(start = 16.dp),
                    color = AppTheme.colors.label.primary,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}

@Composable
fun TransactionDetailsBottomSheetContent(
    transaction: TransactionDetails?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null transaction emits nothing at all, so the sheet shows no header and no placeholder
    // text.
    if (transaction == null) {
        return
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = transaction.description ?: "",
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title
            )
            // The weighted spacer takes the free width left by the title, which pushes the close
            // button to the end of the row.
            Spacer(Modifier.weight(1f))
            InitiumIconButton(
                onClick = onDismiss, modifier = Modifier.size(24.dp),
            ) {
                Icon(
                    contentDescription = null,
                    painter = CrossDefaultOutlinedIcon.getCrossDefaultOutlined(currentComposer, 0)
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The amount and its subtitle appear together only when amount is non-null. A subtitle
            // without an amount is never shown, while a missing subtitle under an amount renders
            // as empty text.
            transaction.amount?.let {
                Text(
                    text = it,
                    color = AppTheme.colors.label.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headline
                )
                Text(
                    text = transaction.amountSubtitle ?: "",
                    modifier = Modifier.padding(2.dp),
                    color = AppTheme.colors.label.secondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.caption
                )
            }
            // The date line is always emitted, as empty text when dateTime is null, so it still
            // occupies its 2 dp padding.
            Text(
                text = transaction.dateTime ?: "",
                modifier = Modifier.padding(2.dp),
                color = AppTheme.colors.label.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption
            )
        }
        // The names cross in this mapping. subtitle becomes transactionDetails, the right-hand
        // one-line value, and subtitleValue becomes transactionTitle, the left-hand label. Missing
        // icon URLs become empty strings handed to AsyncImage as its model.
        TransactionAndTrafficInfo(
            trafficIconUrl = transaction.trafficIconUrl ?: "",
            trafficSubtitle = transaction.trafficSubtitle ?: "",
            trafficSubtitleValue = transaction.trafficSubtitleValue ?: "",
            transactionDetails = transaction.subtitle ?: "",
            transactionTitle = transaction.subtitleValue ?: "",
            transactionIconUrl = transaction.transactionIconUrl ?: "",
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            hasTrafficDate = transaction.subtitleValue != null
        )
    }
}
