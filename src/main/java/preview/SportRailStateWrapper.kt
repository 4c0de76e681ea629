/*
 * Backs sport rail previews with a component fixed to one state; the rail's widget, highlight,
 * tournament, alarm and refresh callbacks are all empty, so interaction leaves the rail as it was
 * built.
 */
package preview

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent

/**
 * Sport rail of the previews: shows the given state and ignores clicks.
 */
internal class SportRailStateWrapper(
    state: SportShowcaseComponent.State,
) : SportShowcaseComponent {

    /**
     * Holds the constructor's state as the flow's only value.
     */
    override val state: StateFlow<SportShowcaseComponent.State> = MutableStateFlow(state)

    override fun onWidgetClick() {
        /* no-op */
    }

    override fun onHighlightClick(data: ClickData) {
        /* no-op */
    }

    override fun onHighlightAllItemClick(data: ClickData) {
        /* no-op */
    }

    override fun onTournamentGameClick(data: ClickData) {
        /* no-op */
    }

    override fun onToggleAlarm(item: TalroVoEvent) {
        /* no-op */
    }

    override fun onAlarmItemCLick(item: TalroVoEvent) {
        /* no-op */
    }

    /**
     * Does nothing, so any refresh result in the given state stays as it was passed.
     */
    override fun clearRefreshResult() {
        /* no-op */
    }
}
