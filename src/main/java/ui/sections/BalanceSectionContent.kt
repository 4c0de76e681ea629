/*
 * Renders the balance section as either a scrolling list or an empty state, depending on whether
 * the state holds any date groups. balanceSectionContent reads
 * state.balanceSectionData?.groupedTransactions to pick the branch. When there are groups, it
 * builds a BalanceSectionContent and invokes it on the LazyColumn scope; that adds a sticky period
 * picker, an outcome summary row, one card segment per date group and a bottom spacer.
 * balanceOutcomeInfo draws the summary row. The callbacks are only passed on to child composables
 * and are never called here.
 */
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
import app.dorleren.ui.SelectedPeriod
import app.transaction.compose.TransactionListByDateContent
import consumption.ConsumptionContract.ConsumptionState
import consumption.ConsumptionContract.TransactionDetails
import theme.LocalAppColors
import kotlinx.collections.immutable.toPersistentList
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text
import app.transaction.compose.EmptyTransactionListContent
import coil.compose.AsyncImage
import theme.AppTheme
import spacer.SpacerComponent

/**
 * Лямбда-функция, отвечающая за рендеринг содержимого секции баланса внутри [LazyColumn].
 *
 * Отображает липкий заголовок с информацией о периоде, информационный блок
 * и список транзакций, сгруппированных по датам.
 *
 * @param state Текущее состояние [ConsumptionState], содержащее все данные для отображения.
 * @param onSelectPeriodClick Колбэк, вызываемый при нажатии на элемент выбора периода.
 * @param onTransactionClick Колбэк, вызываемый при нажатии на любую транзакцию в списке.
 */
class BalanceSectionContent internal constructor(
    private val state: ConsumptionState,
    private val onSelectPeriodClick: () -> Unit,
    private val onTransactionClick: (TransactionDetails) -> Unit
) : Function1<LazyListScope, Unit> {

    /**
     * Items are added in call order, so the list reads header, summary, date groups, spacer.
     * Because the class is a Function1 over LazyListScope, an instance can be invoked directly
     * inside a LazyColumn content block.
     */
    override fun invoke(lazyListScope: LazyListScope) {

        // As a sticky header, the period picker stays pinned at the top while the summary and date
        // groups scroll beneath it.
        lazyListScope.stickyHeader {
            SelectedPeriod(
                selectedPeriod = state.selectedPeriod.orEmpty(),
                currentMonthText = if (state.isCurrentMonthSelected) {
                    state.localization.currentMonthText
                } else {
                    state.localization.selectMonthText
                },
                onSelectPeriodClick = onSelectPeriodClick
            )
        }
        // This row is emitted even when balanceSectionData is null; each field then arrives as
        // null and shows as empty text. Padding comes before background, so the 16/24 dp margins
        // stay outside the lvl2 fill.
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
        // With null data or a null map, this adds no items and the summary is followed directly by
        // the spacer.
        state.balanceSectionData?.groupedTransactions?.let { groupedTransactions ->
            groupedTransactions.entries.forEachIndexed { index, transactions ->
                val shape = when (index) {
                    // Index 0 is matched before size - 1, so the groups join into one card. With
                    // three groups the shapes are top-rounded, rectangle, bottom-rounded. With a
                    // single group, index 0 is also the last, so it gets all four corners rounded.
                    0 -> if (groupedTransactions.size > 1) RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp
                    ) else RoundedCornerShape(24.dp)

                    groupedTransactions.size - 1 -> RoundedCornerShape(
                        bottomStart = 24.dp,
                        bottomEnd = 24.dp
                    )

                    else -> RectangleShape
                }
                lazyListScope.item {
                    // clip comes before background so the lvl1 fill follows the rounded shape.
                    // Padding comes after, so the 16 dp sides and the last group's 20 dp bottom
                    // space sit inside the card. The map key is passed as the group's text.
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
                                    20.dp
                                } else {
                                    0.dp
                                }
                            ),
                        text = transactions.key,
                        onTransactionClick = onTransactionClick
                    )
                }
            }
        }

        // This final item is as tall as the navigation bar inset, so the last card can scroll
        // clear of the system bar.
        lazyListScope.item {
            SpacerComponent(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

@Composable
fun balanceSectionContent(
    state: ConsumptionState,
    onSelectPeriodClick: () -> Unit,
    onTransactionClick: (TransactionDetails) -> Unit,
    modifier: Modifier
) {
    val groupedTransactions = state.balanceSectionData?.groupedTransactions

    // A null data object, a null map and an empty map all take this branch. So the outcome summary
    // row appears only when there is at least one date group.
    if (groupedTransactions.isNullOrEmpty()) {
        // Nothing scrolls here, so the period picker is a plain first child rather than a sticky
        // header.
        Column(modifier = modifier) {
            SelectedPeriod(
                selectedPeriod = state.selectedPeriod.orEmpty(),
                currentMonthText = state.localization.run {
                    if (state.isCurrentMonthSelected) currentMonthText
                    else selectMonthText
                },
                onSelectPeriodClick = onSelectPeriodClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // fillMaxSize lets the top-rounded panel fill the rest of the column below the 16 dp
            // gap.
            EmptyTransactionListContent(
                text = state.localization.emptyTransactionsText,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(InitiumTheme.colors.backgroundColors.primary, RectangleShape)
                    .padding(top = 24.dp)
            )
        }

    } else {
        // The period picker is not drawn here; the BalanceSectionContent items put it in the
        // scrolling list as a sticky header.
        LazyColumn(modifier = modifier) {
            // Each composition builds a new BalanceSectionContent from the current state and runs
            // it at once on this LazyListScope receiver.
            BalanceSectionContent(
                state = state,
                onSelectPeriodClick = onSelectPeriodClick,
                onTransactionClick = onTransactionClick,
            ).invoke(this)
        }
    }
}

/**
 * Null arguments are accepted: the icon model is passed through as is, and the texts fall back to
 * an empty string.
 */
@Composable
fun balanceOutcomeInfo(
    outcomeIconUrl: String?,
    outcomeTitle: String?,
    outcomeSubtitle: String?,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ){
        AsyncImage(
            model = outcomeIconUrl,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
        )
        // fillMaxWidth inside the Row takes the width left after the 40 dp icon, and the 12 dp
        // start padding separates the texts from it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp)
        ){
            Text(
                text = outcomeTitle ?: "",
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body,
            )
            Text(
                text = outcomeSubtitle ?: "",
                modifier = Modifier.padding(top = 2.dp),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}
