package startup

import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.feature.messenger.domain.RegisterUserUseCase
import my.beeline.hub.feature.messenger.ui.root.MessengerFragment

/**
 * The start of the messenger tab, run in [MessengerFragment]'s lifecycle scope: the onboarding on
 * the first visit and the contacts permission, then the messenger account (registration) and its
 * server configuration, loaded only once the account is saved, since its key comes from the account,
 * then the sign-in to the chat server; a refused registration shows the app's error message.
 */
class MessengerInitCoroutine(
    private val fragment: MessengerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showMessengerOnBoarding()
        fragment.checkContactPermission()
        val registration = fragment.registerUserUseCase.execute()
        fragment.messagePreferences.saveIsRegistered(registration is RegisterUserUseCase.Result.Success) // as messenger3.ChatUseCase records it; the app's logout reads it
        when (registration) {
            is RegisterUserUseCase.Result.Success -> {
                fragment.loadMessengerConfigurationUseCase.execute()
                fragment.loginUserUseCase.execute()
            }
            is RegisterUserUseCase.Result.Error -> fragment.showError()
        }
    }
}
