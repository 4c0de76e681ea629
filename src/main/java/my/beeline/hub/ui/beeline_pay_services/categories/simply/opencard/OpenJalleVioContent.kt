package my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard

import androidx.compose.runtime.Composable

/**
 * Fixed-text, no-op rendering of OpenJalleVio, kept apart from localization, routing and
 * analytics so it can be drawn on its own.
 */
object OpenJalleVioContent {
    // Sample content rendered with fixed texts and a no-op action
    val instance: @Composable () -> Unit = {
        OpenJalleVio(
            OpenJalleVioComponent.State(
                title = "Откройте карту",
                subTitle = "Получай ещё больше кешбэкас бесконтактной оплатой",
                buttonText = "Выпустить карту"
            ),
            {}
        )
    }
}
