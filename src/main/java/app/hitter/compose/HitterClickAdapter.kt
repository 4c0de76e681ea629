package app.hitter.compose

import app.analytics8.Event
import app.hitter.ui.HitterViewModel
import app.showcase.ShowcaseClickHandler
import my.beeline.hub.coredata.models.showcase.ui.ClickData

/**
 * Handles a click in the Vitrina slot: reports it, remembers the clicked id, releases the player and reloads.
 */
class HitterClickAdapter(private val receiver: HitterViewModel) :
					(String) -> Unit {
    /**
     * Order matters: the clicked id is stored and playback is marked stopped before the player is
     * released and refresh runs, so the reload sees the new selection.
     */
    override fun invoke(p1: String) {
        receiver.analytics.tracker.track(Event("vitrina_click_hitter_music", emptyMap()))
        receiver.selectedId = p1
        receiver.mutableState.value = receiver.mutableState.value.copy(isPlaying = false)
        receiver.player.release()
        receiver.refresh()
    }
}

/**
 * Forwards showcase clicks to [ShowcaseClickHandler.onClick].
 */
class ClickDataAdapter(private val receiver: ShowcaseClickHandler) : (ClickData) -> Unit {
    override fun invoke(p1: ClickData) {
        receiver.onClick(p1)
    }
}
