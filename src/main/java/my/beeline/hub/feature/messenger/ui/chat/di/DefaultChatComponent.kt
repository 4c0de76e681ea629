/*
 * Backs the chat component with a ChatViewModel. Every action except getString is forwarded to
 * that model, state and messagesList are read straight from it, and string lookup goes to the
 * localization manager.
 */
package my.beeline.hub.feature.messenger.ui.chat.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.feature.messenger.ui.chat.ChatViewModel
import my.beeline.hub.localization.LocalizationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class DefaultChatComponent(
    componentContext: com.arkivanov.decompose.ComponentContext,
    override val partnerJid: String,
    private val localizationManager: LocalizationManager,
) : ChatComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate keeps one view model per instance keeper, so it outlives configuration changes,
     * and get() resolves it from Koin.
     */
    private val viewModel: ChatViewModel = instanceKeeper.getOrCreate { get() }

    override val state = viewModel.flow
    override val messagesList = viewModel.messagesList

    override fun onClearReply() {
        viewModel.clearReply()
    }

    override fun getString(key: String): String = localizationManager.getString(key)

    override fun sendTextMessage(message: String, replyMessageId: String?) {
        viewModel.sendTextMessage(message, replyMessageId)
    }

    override fun setupPartner() {
        // The partner jid reaches the view model through this call, since the Koin lookup above
        // passes no parameters.
        viewModel.setupPartner(partnerJid)
    }

    override fun navigateToPartnerProfile() {
        viewModel.navigateToPartnerProfile()
    }

    override fun onReply(messageId: String) {
        viewModel.onReply(messageId)
    }
}
