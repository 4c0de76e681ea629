package ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dorleren.ui.SelectedPeriod
import app.transaction.compose.EmptyTransactionListContent
import consumption.ConsumptionContract.ConsumptionState
import consumption.ConsumptionContract.TransactionDetails
import theme.LocalAppColors

/**
 * Рендерит содержимое секции «СМС» в зависимости от состояния [ConsumptionState].
 *
 * Управляет двумя состояниями:
 * 1. Наличие транзакций: Отображает список сгруппированных транзакций СМС через LazyColumn.
 * 2. Отсутствие транзакций (или пустое состояние): Отображает индикатор выбранного периода и текст отсутствия данных.
 *
 * @param state Текущее состояние экрана детализации (ConsumptionState).
 * @param onSelectPeriodClick Callback для открытия выбора периода отчета.
 * @param onTransactionClick Callback, вызываемый при нажатии на конкретную транзакцию.
 * @param modifier Модификатор Compose для управления размерами и поведением контейнера.
 */
@Composable
internal fun renderSmsSection(
    state: ConsumptionState,
    onSelectPeriodClick: () -> Unit,
    onTransactionClick: (TransactionDetails) -> Unit,
    modifier: Modifier,
) {
    // Only groupedTransactions decides which branch renders, and every other field of the section
    // is ignored for this choice.
    val smsGroupedTransactionState = state.smsSectionData?.groupedTransactions

    // A null section and an empty map look the same here, so the period picker stays reachable
    // even when there are no SMS transactions.
    if (smsGroupedTransactionState.isNullOrEmpty()) {
        // СОСТОЯНИЕ: Пустое состояние (нет транзакций)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Отображаем кнопку выбора периода
            SelectedPeriod(
                selectedPeriod = state.selectedPeriod.orEmpty(),
                currentMonthText = if (state.isCurrentMonthSelected) state.localization.currentMonthText else state.localization.selectMonthText,
                onSelectPeriodClick = onSelectPeriodClick
            )

            // The picker's own bottom spacing is not counted on; this gap separates it from the
            // rounded empty-list card.
            Spacer(modifier = Modifier.height(16.dp))

            // Отображаем стандартный экран "Транзакций нет"
            EmptyTransactionListContent(
                text = state.localization.emptyTransactionsText,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(
                        color = LocalAppColors.current.surface.on.defaultColor.lvl1,
                        shape = RectangleShape
                    )
                    .padding(top = 24.dp)
            )
        }
    } else {
        // СОСТОЯНИЕ: Есть транзакции (отображение списка)
        LazyColumn(
            modifier = modifier,
            content = SmsSectionLambda(
                section = state,
                onClick = onSelectPeriodClick,
                onItemClick = onTransactionClick
            )
        )
    }
}
