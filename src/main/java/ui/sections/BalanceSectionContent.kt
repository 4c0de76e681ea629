package ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dorleren.ui.showSelectedPeriod
import app.transaction.compose.TransactionListByDateContent
import consumption.ConsumptionContract.B2BState
import consumption.ConsumptionContract.TransactionDetails
import theme.LocalAppColors
import kotlinx.collections.immutable.toPersistentList

/**
 * Лямбда-функция, отвечающая за рендеринг содержимого секции баланса внутри [LazyColumn].
 *
 * Отображает липкий заголовок с информацией о периоде, информационный блок
 * и список транзакций, сгруппированных по датам.
 *
 * @param state Текущее состояние [B2BState], содержащее все данные для отображения.
 * @param onSelectPeriodClick Колбэк, вызываемый при нажатии на элемент выбора периода.
 * @param onTransactionClick Колбэк, вызываемый при нажатии на любую транзакцию в списке.
 */
class BalanceSectionContent internal constructor(
    private val state: B2BState,
    private val onSelectPeriodClick: () -> Unit,
    private val onTransactionClick: (TransactionDetails) -> Unit
) : Function1<LazyListScope, Unit> {

    /**
     * Items are added in a fixed order of header, outcome block, date groups and spacer, and that
     * order is also the order on screen.
     */
    override fun invoke(lazyListScope: LazyListScope) {

        // The period picker is a sticky header, so it stays pinned while the date groups scroll
        // under it.
        lazyListScope.stickyHeader {
            showSelectedPeriod(
                periodText = state.selectedPeriod.orEmpty(),
                descriptionText = if (state.isCurrentMonthSelected) {
                    state.localization.currentMonthText
                } else {
                    state.localization.selectMonthText
                },
                onClick = onSelectPeriodClick
            )
        }
        lazyListScope.item {
            balanceOutcomeInfo(
                outcomeIconUrl = state.balanceSectionData?.outcomeIconUrl,
                outcomeTitle = state.balanceSectionData?.outcomeTitle,
                outcomeSubtitle = state.balanceSectionData?.outcomeSubtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .background(
                        color = LocalAppColors.current.surface.on.defaultColor.lvl2,
                        shape = RectangleShape
                    )
            )
        }
        // A null section or null map renders only the header, the outcome block and the spacer,
        // with no empty-list text.
        state.balanceSectionData?.groupedTransactions?.let { groupedTransactions ->
            groupedTransactions.entries.forEachIndexed { index, transactions ->
                val shape = when (index) {
                    // When there is a single date group it is both first and last, so it gets all
                    // four corners rounded instead of only the top.
                    0 -> if (groupedTransactions.size > 1) RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp
                    ) else RoundedCornerShape(24.dp)

                    // This branch is reached only when there are at least two groups, because for
                    // one group index 0 is matched first.
                    groupedTransactions.size - 1 -> RoundedCornerShape(
                        bottomStart = 24.dp,
                        bottomEnd = 24.dp
                    )

                    else -> RectangleShape
                }
                // Each date group is a separate lazy item, and the shapes joined together draw one
                // continuous card from the first group to the last.
                lazyListScope.item {
                    TransactionListByDateContent(
                        transactions = transactions.value.toPersistentList(),
                        modifier = Modifier
                            .clip(shape)
                            .background(
                                color = LocalAppColors.current.surface.on.defaultColor.lvl1,
                                shape = RectangleShape
                            )
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = if (index == groupedTransactions.size - 1) {
                                    // Only the last group gets bottom padding, so that the rounded
                                    // bottom corners do not crop its final row.
                                    20.dp
                                } else {
                                    0.dp
                                }
                            ),
                        date = transactions.key,
                        onTransactionClick = onTransactionClick
                    )
                }
            }
        }

        lazyListScope.item {
            // The final spacer keeps the last card clear of the system navigation bar.
            SpacerComponent.Spacer(Modifier.navigationBarsHeight())
        }
    }
}
