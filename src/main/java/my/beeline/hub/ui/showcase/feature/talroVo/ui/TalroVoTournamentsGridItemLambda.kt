/*
 * Provides one static composable lambda that shows a single TalroVoTournamentsGridItem inside a
 * themed, padded Box. The item gets fixed header titles and the first event of talroVoMockItems,
 * and its tournament-click and bell-toggle callbacks are singleton objects. The background colour
 * is read through currentComposer, so the lambda can only run inside a composition.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import helpers.ThemeColorProvider
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.talroVoMockItems

class TalroVoTournamentsGridItemLambda {
  companion object {
    @JvmField
    val `instance`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-767731847, false) @Composable {
            // Modifier order matters here: because background comes before padding, the colour
            // fills the whole Box including the 16dp gap, while swapping them would leave that gap
            // uncoloured. The theme value is turned into a ULong because the Color constructor
            // used takes an already packed colour value.
            Box(
                // background color from the theme, then 16dp padding inside it
                modifier = Modifier
                    .background(Color(ThemeColorProvider.themeColor(InitiumTheme, currentComposer, 0).toULong()))
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // first() throws NoSuchElementException when talroVoMockItems.talroVoEvent is
                // empty, so the mock data must hold at least one event.
                TalroVoTournamentsGridItem(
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
                    talroVoEvent = talroVoMockItems.talroVoEvent.first(),
                    onTournamentClick = PreviewTournamentClickAction.INSTANCE,
                    onToggleBell = PreviewToggleBellAction.INSTANCE,
                )
            }
        } as Function2<Composer, Int, Unit>
  }
}
