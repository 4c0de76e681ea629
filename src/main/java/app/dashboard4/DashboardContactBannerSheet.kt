/*
 * Builds the main-contact-number bottom sheet from the dashboard state. The banner message, title,
 * subtitle and system info text are each read null-safely, so a missing state or banner yields
 * null fields. The sheet's action goes to ActionClickWrapper with the context, the same state
 * holder, the activity result launcher and onAction, while Back only calls onAction.
 */
package app.dashboard4

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope
import ui.dashboard.components.WeldeTecMainContactNumberBottomSheet
import app.dashboard.ResultState
import app.dashboard.weldetec.WeldeTecState
import kotlinx.coroutines.Job

@Composable
internal fun ColumnScope.DashboardContactBannerSheet(
    context: Context,
    dashboardState: MutableState<ResultState.Data<WeldeTecState?>>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onAction: () -> Job
) {
    // Read during composition, so a new value in the state holder recomposes the sheet.
    val weldeTecState = dashboardState.value.data

    WeldeTecMainContactNumberBottomSheet(
        message = weldeTecState?.mainContactNumberBanner?.message,
        title = weldeTecState?.mainContactNumberTitle,
        subtitle = weldeTecState?.mainContactNumberSubtitle,
        description = weldeTecState?.mainContactNumberSystemInfoText,
        onAction = {
            ActionClickWrapper(
                context = context,
                dashboardState = dashboardState,
                launcher = launcher,
                onAction = onAction,
            )
        },
        onBack = { onAction() }
    )
}
