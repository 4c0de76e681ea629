/*
 * Builds the internet section's lazy list: a sticky period header, a summary item, one item per
 * date group of transactions and a trailing spacer, in that order. The builder implements the
 * LazyListScope function type, so an instance can be given directly as a LazyColumn's content.
 * State and both callbacks are captured at construction and reused on every invocation. Each date
 * group's item shape depends on its position, so that adjacent groups form one continuous rounded
 * card.
 */
package ui.sections

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import consumption.ConsumptionContract.ConsumptionState
import consumption.ConsumptionContract.TransactionDetails

class SectionListBuilder(
    private val state: ConsumptionState,
    private val onSelectPeriodClick: () -> Unit,
    private val onTransactionClick: (TransactionDetails) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        with(listScope) {
            // The header stays pinned while the groups below scroll, keeping the period selector
            // visible.
            stickyHeader {
                StickyHeaderContent4(
                    state = state,
                    onSelectPeriodClick = onSelectPeriodClick
                )
            }

            item {
                InternetSummaryItem(state = state)
            }

            val groupedTransactions = state.internetSectionData?.groupedTransactions
            // With a null map only the header, summary and trailing spacer are emitted; an empty
            // map gives the same result because the loop runs zero times.
            if (groupedTransactions != null) {
                groupedTransactions.entries.forEachIndexed { index, entry ->
                    // Only the outer corners of the first and last group are rounded
                    val contentPadding = when {
                        // With 3 groups, index 0 gets top rounding, 1 a plain rectangle and 2
                        // bottom rounding. With 1 group, index 0 is also the last index, so the
                        // fully rounded branch must come before the last-index check.
                        index == 0 && groupedTransactions.size > 1 -> {
                            RoundedCornerShape(
                                topStart = 24.dp,
                                topEnd = 24.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        }
                        index == 0 -> {
                            RoundedCornerShape(
                                topStart = 24.dp,
                                topEnd = 24.dp,
                                bottomStart = 24.dp,
                                bottomEnd = 24.dp
                            )
                        }
                        index == groupedTransactions.size - 1 -> {
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = 24.dp,
                                bottomEnd = 24.dp
                            )
                        }
                        else -> RectangleShape
                    }

                    item {
                        InternetSectionEntryItem(
                            contentPadding = contentPadding,
                            index = index,
                            items = groupedTransactions,
                            entry = entry,
                            onTransactionClick = onTransactionClick
                        )
                    }
                }
            }
            
            // The 16dp spacer goes after all groups, so the list ends with space below the last
            // card.
            item(content = InternetSectionLambdas.item)
        }
    }
}
