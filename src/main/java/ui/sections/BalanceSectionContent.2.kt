package ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dorleren.ui.showSelectedPeriod
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text
import app.transaction.compose.EmptyTransactionListContent
import coil.compose.AsyncImage
import consumption.ConsumptionContract.ConsumptionState
import theme.AppTheme

@Composable
fun BalanceSectionContent(
    state: ConsumptionState,
    onSelectPeriodClick: () -> Unit,
    onTransactionClick: (Transaction) -> Unit,
    modifier: Modifier
) {
    // Null when the state carries no balance section data; only then, or when empty, is the
    // empty-state layout shown.
    val groupedTransactions = state.balanceSectionData?.groupedTransactions

    // A null section and an empty group map both take this branch, so the period picker stays
    // reachable even when there is nothing to list.
    if (groupedTransactions.isNullOrEmpty()) {
        Column(modifier = modifier) {
            showSelectedPeriod(
                text = state.selectedPeriod.orEmpty(),
                monthText = state.localization.run {
                    // The picker label reads as the current-month text only while the current
                    // month is selected, otherwise as the prompt to pick a month.
                    if (state.isCurrentMonthSelected) currentMonthText
                    else selectMonthText
                },
                onSelectPeriodClick = onSelectPeriodClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            EmptyTransactionListContent(
                emptyTransactionsText = state.localization.emptyTransactionsText,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(InitiumTheme.colors.surface.lvl1.default.color, RectangleShape)
                    .padding(top = 24.dp)
            )
        }

    } else {
        // The period picker is not drawn here; balanceSectionItems receives onSelectPeriodClick
        // and is expected to emit it inside the scrolling list.
        LazyColumn(modifier = modifier) {
            balanceSectionItems(
                state = state,
                onSelectPeriodClick = onSelectPeriodClick,
                onTransactionClick = onTransactionClick,
            )
        }
    }
}

@Composable
fun BalanceOutcomeInfo(
    iconUrl: String?,
    title: String?,
    subtitle: String?,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Decorative icon, so it has no content description; a null URL leaves the 40dp slot empty
        // but keeps the text aligned.
        AsyncImage(
            model = iconUrl,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp)
        ){
            // Null title or subtitle renders as an empty line rather than collapsing the row's
            // height.
            Text(
                text = title ?: "",
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body,
            )
            Text(
                text = subtitle ?: "",
                modifier = Modifier.padding(top = 2.dp),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}
