/*
 * Switches the chat screen to a partner: sets the loading flag, clears both message lists, stores
 * the normalized jid, connects on the IO dispatcher, starts the event listener and, on success,
 * stores the contact, profile name and message history before clearing the loading flag. Each flag
 * or field change goes through a compare-and-set loop on uiStateFlow, while the message lists are
 * changed in place.
 */
package messenger.ui.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messenger3.ChatInteractor

internal class SetupPartnerCoroutine(
    private val viewModel: ChatViewModel,
    private val partnerJid: String
) {

    suspend fun invokeSuspend() {
        val state = viewModel.uiStateFlow
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(isLoading = true))) {
                break
            }
        }
        // Clearing before connecting keeps messages of a previous partner from being shown or
        // matched by id while the new history loads.
        viewModel.uiStateFlow.value.messages.clear()
        viewModel.messages.clear()
        val jid = com.zalderio.flycommons.FlyUtils.getJid(partnerJid)
        // The listener compares incoming events against this normalized jid, so it has to be set
        // before the listener is launched below.
        viewModel.partnerJid = jid
        
        val useCase = viewModel.dependencies.connectToPartnerUseCase
        // The use case receives the raw partnerJid, not the normalized one.
        val result = withContext(Dispatchers.IO) { useCase.invoke(partnerJid) }
        
        viewModel.loadLocalizedStrings()
        // The listener is started whether or not the connection succeeded.
        viewModel.scope.launch {
             SetupChatListenerCoroutine(viewModel).invokeSuspend()
        }
        
        if (result is ChatInteractor.ExecuteResult.Success) {
            val state2 = viewModel.uiStateFlow
            val messages = result.messageList
            while (true) {
                val current = state2.value
                // With no contact, a null jid is passed to resolveSenderName.
                val profileName = viewModel.resolveSenderName(result.contact?.jid)
                if (state2.compareAndSet(current, current.copy(
                            partner = result.contact,
                            profileName = profileName
                        ))) {
                    break
                }
            }
            viewModel.messages.addAll(messages)
            viewModel.uiStateFlow.value.messages.addAll(messages)
        }
        // A failed connection, too, goes on to clear the loading flag below
        
        val state3 = viewModel.uiStateFlow
        while (true) {
            val current = state3.value
            if (state3.compareAndSet(current, current.copy(isLoading = false))) {
                break
            }
        }
    }
}
