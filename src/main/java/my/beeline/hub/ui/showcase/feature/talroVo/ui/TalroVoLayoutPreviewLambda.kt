/*
 * Builds one static composable lambda that renders the whole TalroVoLayout from a hand-filled
 * SportShowcaseComponent.State and talroVoMockItems, with singleton objects filling every callback
 * slot. The @JvmField field lets Java read instance directly, and the cast gives it the plain
 * Composer-and-Int function type.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.talroVoMockItems

/**
 * The class holds no state of its own; the only value lives in its companion field.
 */
class TalroVoLayoutPreviewLambda {
  companion object {
    /**
     * The field is created once, when the companion is initialized, so every caller reuses the
     * same lambda object.
     */
    @JvmField
    val `instance`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2053384355, false) @Composable {
            // Arguments are passed by position, so their order must match the TalroVoLayout
            // parameter order, including the plain Modifier before the last callback.
            TalroVoLayout(
                SportShowcaseComponent.State(
                    headCollectionTitle = "Смотреть",
                    headMatchTitle = "Напомнить",
                    headTournamentTitle = "Отменить",
                    bestMomentsTitle = "Текст",
                    bestTournamentsTitle = "Текст",
                    buttonTitle = "Кнопка",
                    bellPopupTitle = "Будильник установлен",
                    bellPopupCancel = "Отменить напоминание",
                    bellPopupStart = "Начался",
                ),
                talroVoMockItems,
                OnlineChatClickHandler.INSTANCE,
                BorrowMoneyConfirmAction.INSTANCE,
                BorrowMoneyDismissAction.INSTANCE,
                ProfileScreenContent.INSTANCE,
                Modifier,
                BlockConfirmLambda.INSTANCE
            )
        } as Function2<Composer, Int, Unit>
  }
}
