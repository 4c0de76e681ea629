/*
 * Builds the bottom sheet body for choosing a period as an extension on the screen's State, so the
 * callbacks read ConsumptionState through value when they run. Labels, sheet mode and the period
 * list come from that state. Each month pick goes to component.selectItem, which loads data only
 * for a new non-null period, and then the sheet is hidden through the controller in the given
 * scope. The show-periods action only switches selectPeriodBottomSheetState to
 * SHOW_AVAILABLE_PERIODS through updateState.
 */
package app.dorleren.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.popup.ModalSheetState
import consumption.ConsumptionContract.ConsumptionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppTheme
import app.lazy.SelectPeriodContent
import consumption.ConsumptionContract.SelectPeriodBottomSheetState

/**
 * If no period has isCurrent set to true, or periodData is null, the lookup yields null;
 * selectItem then ignores it, but the sheet is still hidden.
 */
internal fun State<ConsumptionState>.SheetContent(
    component: DefaultDorleRenComponent,
    scope: CoroutineScope,
    controller: ModalSheetState,
): @Composable ColumnScope.() -> Unit = {
    val colors = AppTheme.colors

    val modifier = Modifier
        .fillMaxWidth()
        .then(
            Modifier.background(
                color = colors.surface.on.defaultColor.lvl1,
                shape = RectangleShape
            )
        )

    SelectPeriodContent(
        selectMonthText = value.localization.selectMonthText,
        pleaseSelectMonthText = value.localization.pleaseSelectMonthText,
        selectText = value.localization.chooseText,
        currentMonthText = value.localization.currentMonthText,
        selectPeriodState = value.selectPeriodBottomSheetState,
        periodData = value.periodData,
        onCurrentMonthClick = {
            val item = value.periodData?.periods?.find { it.isCurrent == true }
            component.selectItem(item)
            scope.launch {
                // Selection changes the period, then the sheet is hidden; hide() suspends, so it
                // runs in the scope.
                controller.hide()
            }
        },
        onMonthSelect = { item ->
            component.selectItem(item)
            scope.launch {
                // Picking the already selected period still calls hide(), though selectItem loads
                // nothing.
                controller.hide()
            }
        },
        showAvailablePeriods = { component.updateState(SelectPeriodBottomSheetState.SHOW_AVAILABLE_PERIODS) },
        modifier = modifier
    )
}
