/*
 * Implements (LazyListScope) -> Unit, so an instance can stand in for a lazy list content lambda.
 * Invoking it adds, in order, a sticky header, the summary item, one item per transaction group
 * and a closing spacer. The constructor holds the state and both click callbacks, which are handed
 * to the header and to every group item. The opt-in is needed for stickyHeader.
 */
package ui.sections

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import consumption.ConsumptionContract.ConsumptionState
import consumption.ConsumptionContract.TransactionDetails

@OptIn(ExperimentalFoundationApi::class)
public class SmsSectionLambda(
    private val section: ConsumptionState,
    private val onClick: () -> Unit,
    private val onItemClick: (TransactionDetails) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * The order of calls inside this block is the order in which entries appear in the list.
     */
    override fun invoke(lazyListScope: LazyListScope): Unit {
        with(lazyListScope) {
            stickyHeader {
                StickyHeaderContent(
                    section,
                    onClick
                )
            }
            item {
                SmsSectionItem(
                    section
                )
            }
            // If smsSectionData or groupedTransactions is null, no group items are added; the
            // header, summary and spacer still are.
            section.smsSectionData?.groupedTransactions?.let { groupedTransactions ->
                groupedTransactions.entries.forEachIndexed { index, entry ->
                    // Only the outer corners of the first and last groups are rounded
                    val shape: Shape = if (index == 0) {
                        // With 3 groups: index 0 gets top corners, index 1 a rectangle, index 2
                        // bottom corners, so the groups join into one rounded card.
                        if (groupedTransactions.entries.size > 1) {
                            RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                        } else {
                            // A single group is both first and last; this branch is checked first,
                            // so it gets all four corners rounded.
                            RoundedCornerShape(24.dp)
                        }
                    } else if (index == groupedTransactions.entries.size - 1) {
                        RoundedCornerShape(bottomEnd = 24.dp, bottomStart = 24.dp)
                    } else {
                        RectangleShape
                    }
                    // Each item captures its own shape, index and entry, and SmsEntryItem uses the
                    // index and map to add bottom padding to the last group.
                    item {
                        SmsEntryItem(
                            shape,
                            index,
                            groupedTransactions,
                            entry,
                            onItemClick
                        )
                    }
                }
            }
            // Trailing 24dp gap after the last group.
            item {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

}
