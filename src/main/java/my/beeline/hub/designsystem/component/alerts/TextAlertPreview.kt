package my.beeline.hub.designsystem.component.alerts

import androidx.compose.runtime.Composable

/**
 * Preview of the [InitiumTextAlert] alert.
 */
internal val TextAlertPreview: @Composable () -> Unit = {
    InitiumTextAlert(
        buttons = ComposableSingletons.AlertKt.lambda_2,
        title = "Title",
        text = "Текст ошибки или уведомления максимум в 3 строки. Не больше.",
    )
}
