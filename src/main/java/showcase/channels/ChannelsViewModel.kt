/*
 * Holds the channels state and triggers loading by subscribing to the showcase store's state on
 * creation. Each matching emission runs loadChannelsCoroutine, which writes into mutableState, and
 * readers see it through uiState.
 */
package showcase.channels

import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import app.showcase.categories.ShowcaseStoreHolder
import app.showcase.model.ShowcaseView.State
import my.beeline.hub.analytics.ShowcaseAnalytics
import app.viewmodel2.ScopedViewModel
import briretec.channels.ChannelsLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation4.Router

class ChannelsViewModel(
    internal val coroutineScope: Router,
    internal val channelsInteractor: ShowcaseAnalytics,
    internal val channelsRepository: ChannelsLoader,
    internal val eventSource: ShowcaseStoreHolder
) : ScopedViewModel() {

    /**
     * Starts as an empty State; in this code only loadChannelsCoroutine writes to it.
     */
    internal val mutableState: MutableStateFlow<State<Channels>> =
        MutableStateFlow(State())

    // region general state
    val uiState: StateFlow<State<Channels>> = mutableState.asStateFlow()
    // endregion

    init {
        // The collection runs until scope is cancelled, so the subscription lasts as long as that
        // scope.
        scope.launch {
            eventSource.state.collect(ChannelsStateCollector(this@ChannelsViewModel))
        }
    }
}
