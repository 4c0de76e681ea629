package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVo
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent

/**
 * The expanded card of the TalroVo widget: the tournament games grid above the best-moments row.
 * Each part renders nothing when its own list is empty.
 */
@Composable
fun TalroVoCardContent(
    state: SportShowcaseComponent.State,
    talroVo: TalroVo,
    onTournamentGameClick: (ClickData) -> Unit,
    onAlarmClick: (TalroVoEvent) -> Unit,
    onHighlightClick: (ClickData) -> Unit,
    onHighlightAllItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        TalroVoTournamentsGrid(
            uiState = state,
            content = talroVo,
            onItemClick = onTournamentGameClick,
            onAlarmClick = onAlarmClick
        )
        TalroVoBestMomentLayout(
            content = talroVo.talroVoHighlights,
            onItemClick = onHighlightClick,
            onAllItemCLick = onHighlightAllItemClick
        )
    }
}
