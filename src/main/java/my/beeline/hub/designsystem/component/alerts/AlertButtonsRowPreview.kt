package my.beeline.hub.designsystem.component.alerts

import androidx.compose.runtime.Composable

/**
 * Preview of the [InitiumAlertButtonsRow] alert.
 */
internal val AlertButtonsRowPreview: @Composable () -> Unit = {
    InitiumAlertButtonsRow(
        buttons = ComposableSingletons.AlertKt.lambda_1,
    )
}
