package my.beeline.hub.ui.showcase.feature.talroVo

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.talroVoMockItems

/**
 * Preview fixture: builds a state and renders the alarm screen for the first mock event, with
 * clicks ignored.
 */
@Composable
internal fun TalroVoAlarmScreenLambda() {
    val state = SportShowcaseComponent.State(
        "Смотреть",
        "Напомнить",
        "Отменить",
        "Текст",
        "Текст",
        "Кнопка",
        "Будильник установлен",
        "Отменить напоминание",
        "Началось",
    )
    TalroVoAlarmScreen(
        talroVoMockItems.talroVoEvent.first(), {}, state
    )
}
