/*
 * Draws one date group of internet transactions as a list item, filling it with the secondary
 * surface colour inside the shape chosen by the caller. The date key is used as the group's
 * heading text and the transaction list is converted to a persistent list before being passed on.
 */
package ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.transaction.compose.TransactionListByDateContent
import consumption.ConsumptionContract.TransactionDetails
import kotlinx.collections.immutable.toPersistentList
import theme2.AppColors

@Composable
fun LazyItemScope.InternetSectionEntryItem(
    contentPadding: Shape,
    index: Int,
    items: Map<String, List<TransactionDetails>>,
    entry: Map.Entry<String, List<TransactionDetails>>,
    onTransactionClick: (TransactionDetails) -> Unit
) {
    // Despite its name, contentPadding is the corner shape; clipping before drawing the background
    // lets the same rectangular fill take rounded corners only where that shape has them.
    val background = Modifier.clip(contentPadding).background(AppColors.Colors.surface.secondary, shape = RectangleShape)
    val transactions = entry.value
    TransactionListByDateContent(
        transactions = transactions.toPersistentList(),
        text = entry.key,
        onTransactionClick = onTransactionClick,
        modifier = background.padding(
        start = 16.dp,
        end = 16.dp,
        bottom = if (index == items.size - 1) 20.dp else 0.dp
    )
    )
}
