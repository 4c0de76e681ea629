/*
 * Renders the calls section as a scrollable list when there are grouped call transactions, and
 * otherwise as a fixed column with the period selector and an empty-state panel. The list's
 * contents come from a CallsLazyListBuilder instance that is remembered across recompositions,
 * while the empty layout is built inline here. Both branches receive the same caller modifier and
 * the same period-selection callback, so the period selector is reachable whether or not data
 * exists.
 */
package ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dorleren.ui.SelectedPeriod
import app.transaction.compose.EmptyTransactionListContent
import consumption.ConsumptionContract.ConsumptionState
import consumption.ConsumptionContract.TransactionDetails
import my.beeline.hub.designsystem.foundation.InitiumTheme
import spacer.SpacerComponent

@Composable
fun CallsSectionContent(
    state: ConsumptionState,
    onSelectPeriodClick: () -> Unit,
    onTransactionClick: (TransactionDetails) -> Unit,
    modifier: Modifier
) {
    // A null callsSectionData, a null groupedTransactions or an empty map all count as no
    // transactions and lead to the empty layout.
    val hasTransactions = state.callsSectionData?.groupedTransactions?.isNotEmpty() == true

    if (hasTransactions) {
        // A new builder is created only when the state or one of the two callbacks changes by
        // equality; it is passed directly as LazyColumn content, so it must be a function with a
        // LazyListScope receiver.
        val listRenderer = remember(state, onSelectPeriodClick, onTransactionClick) {
            CallsLazyListBuilder(state, onSelectPeriodClick, onTransactionClick)
        }

        LazyColumn(
            modifier = modifier,
            content = listRenderer
        )
    } else {
        Column(
            modifier = modifier
        ) {
            // The label is the current-month text when the current month is selected and the
            // select-month text otherwise; a null period is shown as an empty string.
            SelectedPeriod(
                selectedPeriod = state.selectedPeriod.orEmpty(),
                currentMonthText = if (state.isCurrentMonthSelected) {
                    state.localization.currentMonthText
                } else {
                    state.localization.selectMonthText
                },
                onSelectPeriodClick = onSelectPeriodClick
            )

            SpacerComponent(modifier = Modifier.size(16.dp))

            // Only the top corners are rounded, so the panel looks like a sheet rising from the
            // bottom.
            val shape =
                RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
            EmptyTransactionListContent(
                text = state.localization.emptyTransactionsText,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .background(
                        color = InitiumTheme.colors.backgroundColors.secondary,
                        shape = RectangleShape
                    )
                    .padding(top = 24.dp)
            )
        }
    }
}
