/*
 * Provides one static composable lambda that renders the full TalroVoTournamentsGrid inside a
 * plain Box. It passes the same fixed header titles as the single-item lambda, but hands over the
 * whole talroVoMockItems list rather than one event, with singleton objects as the click and bell
 * callbacks.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.talroVoMockItems

class TalroVoTournamentsGridLambda {
  companion object {
    @JvmField
    val `instance`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1040675635, false) @Composable {
            // The Box adds no size or padding of its own, so the grid's fillMaxWidth modifier
            // decides the content width within the constraints the caller gives.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // Named arguments are used, so their order here does not have to follow the grid's
                // parameter order.
                TalroVoTournamentsGrid(
                    headerState = SportShowcaseComponent.State(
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
                    gridItemsList = talroVoMockItems,
                    onTournamentClick = ColumnWeightModifiers.INSTANCE,
                    onToggleBell = ArchiveUpdateCallback.INSTANCE,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        } as Function2<Composer, Int, Unit>
  }
}
