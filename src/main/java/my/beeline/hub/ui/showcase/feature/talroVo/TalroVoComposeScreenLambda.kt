/*
 * Preview fixture that passes the showcase screen a content-filled state through a state wrapper,
 * with every callback ignored.
 */
package my.beeline.hub.ui.showcase.feature.talroVo

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.talroVoMockItems
import preview.SportRailStateWrapper

@Composable
internal fun TalroVoComposeScreenLambda() {
    // Nine positional labels come before the named content. Unlike the loading fixture, isLoading
    // is not set here.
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
        content = talroVoMockItems,
    )
    TalroVoComposeScreen(
        SportRailStateWrapper(
            state
        ),
        {},
        showRefreshSnackBar = {}
    )
}
