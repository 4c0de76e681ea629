/*
 * Provides fixed sample state for design-time previews. It has no localization lookup and no
 * analytics, and its return click does nothing.
 */
package my.beeline.hub.feature.torlanix.screen.result

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.torlanix.R
import my.beeline.hub.feature.torlanix.screen.result.ResultComponent.State
import my.beeline.hub.feature.torlanix.screen.result.ResultComponent.State.Localization

class PreviewResultComponent : ResultComponent {

    /**
     * The error icon is shown with hardcoded texts, so the preview never changes with the success
     * flag or the language.
     */
    override val state: StateFlow<State> = MutableStateFlow(
        State(
            iconId = R.drawable.ic_error,
            localization = Localization(
                buttonLabel = "На главную",
                title = "Спасибо! Ваш запрос принят\nв обработку",
                description = "Пожалуйста, будьте на связи, мы позвоним\nв ближайшее время. Обычно ожидание занимает не более 15 минут,если Вы подали заявку в рабочее время (08:00 - 01:00)"
            )
        )
    )

    /**
     * Has no side effects, so tapping the button in a preview does nothing.
     */
    override fun onReturnToMainClick() = Unit
}
