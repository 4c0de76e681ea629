/*
 * Runs one refresh pass for the chat partner's presence. If the XMPP session is not connected and
 * authenticated, it waits 3 seconds and calls loadLocalizedStrings on the view model. Otherwise it
 * requests the partner's last-seen value through ContactManager, with a callback that writes into
 * the view model's uiStateFlow, copies the roster's blockedMe flag into the partner state, then
 * waits 5 seconds and calls loadLocalizedStrings.
 */
package messenger.ui.chat

import app.contacts2.ContactManager
import app.roster.RosterManager
import app.xmpp.XmppConnections
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import messenger.data.ConnectionState

internal class UpdateProfileStatusCoroutine(private val viewModel: ChatViewModel, private val status: ProfileStatus) {

    /**
     * Cancelling the calling coroutine during either delay throws CancellationException, so
     * loadLocalizedStrings is then skipped.
     */
    suspend fun invoke() {
        if (!XmppConnections.isConnectedAndAuthenticated()) {
            // not connected: wait 3 seconds, then reload
            delay(3000)
            viewModel.loadLocalizedStrings()
            return
        }

        ContactManager.fetchLastSeen(viewModel.partnerJid, status, LastSeenCallback(viewModel))

        // update the partner's blockedMe flag from the roster
        RosterManager.findRoster(viewModel.partnerJid)?.also { roster ->
            val blockedMe = roster.blockedMe
            viewModel.uiStateFlow.update {
                val partner = viewModel.uiStateFlow.asStateFlow().value.partner

                // If partner is null it stays null, so blockedMe is only applied once a partner
                // exists. If no roster entry is found, this whole update is skipped.
                it.copy(partner = partner?.copy(blockedMe = blockedMe))
            }
        }

        // wait for 5 seconds, then reload
        delay(5000)
        viewModel.loadLocalizedStrings()
    }

    companion object {
        /**
         * On success it stores the last-seen string and recomputes isConnected from the view
         * model's connection state.
         */
        class LastSeenCallback(private val viewModel: ChatViewModel) : ContactManager.LastSeenCallback {
            override fun onSuccess(lastSeenTime: String) {
                viewModel.uiStateFlow.update {
                    it.copy(
                        profileStatus = lastSeenTime,
                        isConnected = viewModel.connectionState == ConnectionState.CONNECTED
                    )
                }
            }

            /**
             * An error only clears isConnected, so the earlier profileStatus text stays visible.
             */
            override fun onError(error: String) {
                viewModel.uiStateFlow.update {
                    it.copy(isConnected = false)
                }
            }
        }
    }
}
