/*
 * Fills a lazy list with the calls consumption section of one ConsumptionState.
 * CallsLazyListBuilder is itself a function of LazyListScope, so it can be passed wherever lazy
 * list content is expected. Its invoke adds, in screen order, a pinned period header, a totals
 * item, one item per date group and a closing 12dp spacer. Only the date group items depend on
 * data being present. The header and totals are always added, and the totals receive nulls when
 * callsSectionData is null.
 */
package ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dorleren.ui.SelectedPeriod
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.transaction.compose.TransactionListByDateContent
import consumption.ConsumptionContract.ConsumptionState
import consumption.ConsumptionContract.TransactionDetails
import consumption.ConsumptionContract.CommonSectionData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList

/**
 * Build routine for Calls section data.
 *
 * @property section Current section data.
 * @property onToggle Callback passed to the selected period header.
 * @property onItemClick Callback triggered when tapping on a transaction in the list.
 */
internal class CallsLazyListBuilder(
    private val section: ConsumptionState,
    private val onToggle: () -> Unit,
    private val onItemClick: (TransactionDetails) -> Unit,
) : (LazyListScope) -> Unit {
    @Suppress("LongMethod")
    override fun invoke(lazyListScope: LazyListScope) {
        val totalAmount = section.callsSectionData

        lazyListScope.stickySubtitle()
        lazyListScope.totalAmountAndCategories(totalAmount)
        // When callsSectionData or its groupedTransactions is null, no date items are added, but
        // the spacer is still added.
        totalAmount?.groupedTransactions?.let { groupedTransactions ->
            lazyListScope.section(groupedTransactions)
        }
        lazyListScope.spacer()
    }

    private fun LazyListScope.stickySubtitle() {
        // The sticky header stays pinned at the top of the list while the items below scroll under
        // it.
        this.stickyHeader {
            SelectedPeriod(
                selectedPeriod = section.selectedPeriod.orEmpty(),
                currentMonthText = if (section.isCurrentMonthSelected) {
                    section.localization.currentMonthText
                } else {
                    section.localization.selectMonthText
                },
                onSelectPeriodClick = onToggle,
            )
        }
    }

    private fun LazyListScope.totalAmountAndCategories(timeline: CommonSectionData?) {
        this.item {
            // Padding comes before background, so the secondary fill covers only the area inside
            // the 16dp and 24dp padding.
            TotalSpentResourcesWithCategories(
                title = timeline?.totalAmount,
                subtitle = timeline?.label,
                categories = timeline?.categoryData,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .background(InitiumTheme.colors.backgroundColors.secondary),
            )
        }
    }

    private fun LazyListScope.section(
        groupedTransactions: ImmutableMap<String, ImmutableList<TransactionDetails>>,
    ) {
        // The number of date groups decides the corners. With three groups, index 0 gets rounded
        // top corners, index 1 a rectangle and index 2 rounded bottom corners. With a single
        // group, index 0 gets all four corners rounded.
        val items = groupedTransactions.entries.size
        groupedTransactions.entries.forEachIndexed { index, transactionEntry ->
            // Only the first and last dates of the list get rounded corners
            val shape = when (index) {
                0 -> {
                    if (items > 1) {
                        RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                    } else {
                        RoundedCornerShape(24.dp)
                    }
                }

                // The index 0 branch is checked first, so with a single group this branch never
                // runs and the lone item keeps its fully rounded shape.
                items - 1 -> RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp)
                else -> RectangleShape
            }
            // These items have no key, so the lazy list identifies them by position.
            item {
                // Clip comes before background, so the primary fill takes the chosen shape. Only
                // the last group gets 20dp of bottom padding, which leaves space inside its
                // rounded bottom.
                TransactionListByDateContent(
                    modifier = Modifier
                        .clip(shape)
                        .background(InitiumTheme.colors.backgroundColors.primary)
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = if (index == groupedTransactions.entries.size - 1) 20.dp else 0.dp,
                        ),
                    text = transactionEntry.key,
                    transactions = transactionEntry.value.toImmutableList(),
                    onTransactionClick = onItemClick,
                )
            }
        }
    }

    private fun LazyListScope.spacer() {
        // This trailing 12dp gap is added even when there are no date groups.
        item {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
