package app.transaction.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import consumption.ConsumptionContract.TransactionDetails
import theme.AppTheme

/**
 * Adds one lazy item per date group (the map's key is the date header, its value the transactions
 * of that date), in the map's order. The groups read as one card: only the top corners of the
 * first group and the bottom corners of the last are rounded, and the last one gets a 20 dp gap
 * below it.
 */
fun LazyListScope.transactionListByDate(
    groupedTransactions: Map<String, List<TransactionDetails>>,
    onTransactionClick: (TransactionDetails) -> Unit,
) {
    val lastIndex = groupedTransactions.size - 1
    groupedTransactions.entries.forEachIndexed { index, entry ->
        val shape = when {
            index == 0 && lastIndex > 0 -> RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            index == 0 -> RoundedCornerShape(24.dp)
            index == lastIndex -> RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp)
            else -> RectangleShape
        }
        item {
            TransactionListByDateContent(
                text = entry.key,
                transactions = entry.value,
                onTransactionClick = onTransactionClick,
                modifier = Modifier
                    .clip(shape)
                    .background(AppTheme.colors.background.defaultColor, RectangleShape)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = if (index == lastIndex) 20.dp else 0.dp,
                    ),
            )
        }
    }
}
