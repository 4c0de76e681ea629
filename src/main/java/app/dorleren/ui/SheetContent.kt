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
import my.beeline.hub.designsystem.foundation.InitiumTheme
import ui.selectperiod.selectPeriodContent

/**
 * Builds the period sheet body from the current state value, read each time the content
 * recomposes.
 */
internal fun State<ConsumptionState>.SheetContent(
    component: DefaultDorleRenComponent,
    scope: CoroutineScope,
    controller: ModalSheetState,
): @Composable ColumnScope.() -> Unit = {
    val colors = InitiumTheme.colors

    val modifier = Modifier
        .fillMaxWidth()
        .then(
            Modifier.background(
                color = colors.surface.base.lvl1.lvl1,
                shape = RectangleShape
            )
        )

    selectPeriodContent(
        title = value.localization.selectMonthText,
        description = value.localization.pleaseSelectMonthText,
        buttonTitle = value.localization.chooseText,
        currentMonthTitle = value.localization.currentMonthText,
        selectPeriodBottomSheetState = value.selectPeriodBottomSheetState,
        availablePeriod = value.periodData,
        onShowPeriod = {
            val item = value.periodData?.periods?.find { it.isCurrent == true }
            component.selectItem(item)
            scope.launch {
                // Selection changes the period, then the sheet is shown; show() suspends, so it
                // runs in the scope.
                controller.show()
            }
        },
        onSelectPeriod = { item ->
            component.selectItem(item)
            scope.launch {
                // Picking the already selected period still calls show(), though selectItem loads
                // nothing.
                controller.show()
            }
        },
        onCancel = { component.navigateBack() },
        modifier = modifier
    )
}
