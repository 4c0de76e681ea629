/*
 * Renders one date group of SMS transactions as a list item, wrapping TransactionListByDateContent
 * in the shape chosen by SmsSectionLambda. The whole map is passed in only so the last group can
 * be recognised and given extra bottom space.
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
import consumption.ConsumptionContract.TransactionDetails
import kotlinx.collections.immutable.toPersistentList
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.transaction.compose.TransactionListByDateContent

@Composable
public fun LazyItemScope.SmsEntryItem(
    shape: Shape,
    index: Int,
    entries: Map<String, List<TransactionDetails>>,
    entry: Map.Entry<String, List<TransactionDetails>>,
    onItemClick: (TransactionDetails) -> Unit
) {
    val colors = InitiumTheme.colors
    // With 3 groups, only index 2 (size 3 minus 1) gets 20dp; indexes 0 and 1 get none.
    val bottomPadding = if (index == entries.entries.size - 1) 20 else 0
    // Clip comes before background, so the primary colour fills only the given shape. The padding
    // comes after both, so the content is inset and the extra bottom space stays inside the
    // coloured shape.
    val modifier: Modifier = Modifier
        .clip(shape)
        .background(
            color = colors.backgroundColors.primary,
            shape = RectangleShape
        )
        .padding(start = 16.dp, end = 16.dp, bottom = bottomPadding.dp)
    // The group key becomes the heading text, and its list is converted to a persistent list for
    // the content call.
    TransactionListByDateContent(
        transactions = entry.value.toPersistentList(),
        text = entry.key,
        modifier = modifier,
        onTransactionClick = onItemClick
    )
}
