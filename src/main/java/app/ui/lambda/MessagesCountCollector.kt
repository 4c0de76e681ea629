/*
 * Shows the message count as a badge on the navigation tabs: each emitted count replaces the whole
 * navigation state with tabs built from that count.
 */
package app.ui.lambda

import kotlinx.coroutines.flow.update
import main.navigation2.MainNavigationState

class MessagesCountCollector(
        private val viewModel: MainNavigationViewModel
) {

    suspend fun observe() {
        viewModel.messagesCount.collect { count ->
            viewModel.navigationState.update {
                // The previous state is ignored, so the new state holds only what buildState
                // returns.
                MainNavigationState(
                        tabs = viewModel.buildState(
                                badgeCount = count
                        )
                )
            }
        }
    }
}
