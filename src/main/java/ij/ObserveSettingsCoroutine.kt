package ij

import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.settings.NewSettingsViewModel.SettingsAction
import my.beeline.hub.settings.SettingsApplicationFragment
import kotlin.coroutines.Continuation

/**
 * The application page's settings actions: loaded settings fill the page, a failure goes to the
 * exception handler, a finished logout signs the user out here. The continuation is R8's.
 */
class ObserveSettingsCoroutine(
    private val fragment: SettingsApplicationFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.settingsActionFlow.collect { action ->
            when (action) {
                is SettingsAction.SettingsData -> fragment.setData(fragment.binding, action.data)
                is SettingsAction.ErrorStatus -> fragment.exceptionHandler.handle(fragment.requireContext(), action.error)
                SettingsAction.LogOut -> fragment.logout()
                else -> Unit
            }
        }
    }
}
