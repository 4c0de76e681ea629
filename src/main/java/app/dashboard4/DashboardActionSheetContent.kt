/*
 * Fills a column with the password-change confirmation sheet. Its text comes from the current
 * dashboard data. Continue defers to ExitOrSubmitAction with the view model, the dismiss callback
 * and the confirmation state, while Back only runs the dismiss callback.
 */
package app.dashboard4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope
import app.di5.DashboardView
import app.callbacks2.ExitOrSubmitAction
import app.dashboard.ResultState
import app.dashboard.weldetec.WeldeTecState
import kotlinx.coroutines.Job
import welvaro.WeldeTecChangePasswordConfirmationBottomSheet

@Composable
internal fun ColumnScope.DashboardActionSheetContent(
    dashboardState: MutableState<ResultState.Data<WeldeTecState?>>,
    viewModel: DashboardView,
    onDismiss: () -> Job,
    confirmationState: MutableState<*>
) {
    // The data may be null; the safe call then passes a null text.
    val weldeTecState = dashboardState.value.data

    WeldeTecChangePasswordConfirmationBottomSheet(
        text = weldeTecState?.passwordChangeConfirmationTitle,
        onContinue = {
            ExitOrSubmitAction(
                viewModel = viewModel,
                dismissNavigator = onDismiss,
                state = confirmationState
            )
        },
        onBack = { onDismiss() }
    )
}
