/*
 * Holds the root's screen state and finishes PIN setup. completePinAuth first updates state
 * synchronously and refreshes remote config. It then resolves the next destination in the view
 * model scope and hands it to onResult. showBiometryAccess only puts a dialog into state, and the
 * screen observes state to show it.
 */
package my.beeline.hub.feature.pin.feature.create.root

import app.remoteconfig.RemoteConfigHolder
import app.pin.create.CreatePinRoot.Destination
import app.flow.DeeplinkResolver.NavigationAction
import app.container.RepositoryBundle
import pin.BiometryAccessDialogState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.viewmodel2.ScopedViewModel

class CreatePinRootViewModel(
    internal val dependencies: RepositoryBundle,
    private val onResult: (Destination) -> Unit
) : ScopedViewModel() {

    private val _state = MutableStateFlow(CreatePinRoot.State())
    val state = _state.asStateFlow()

    fun completePinAuth() {
        // One update both hides any biometry dialog and turns on loading, before any other work
        // starts.
        _state.update { it.copy(isLoading = true, biometryAccessDialogState = null) }
        dependencies.logger.execute()
        val holder = RemoteConfigHolder.instance
        // With no holder, the remote config step is skipped and the flow still goes on to
        // navigation.
        if (holder != null) {
            val userData = holder.store.create()
            holder.settings.setUserData(userData)
            holder.remoteConfig.fetchAndActivate()
        }
        // The cache step and the resolve call run in order inside this coroutine, so resolve
        // starts only after the cache step returns.
        scope.launch {
            dependencies.cache.execute()
            val action = dependencies.api.resolve()
            // Each resolver outcome maps to one destination, and a deeplink keeps its url. For
            // example, OtherDestination becomes Destination.Nothing.
            val destination = when (action) {
                is NavigationAction.Deeplink -> Destination.Deeplink(action.url)
                NavigationAction.Main -> Destination.Main
                is NavigationAction.NavigateBack -> Destination.NavigateBack
                is NavigationAction.OtherDestination -> Destination.Nothing
            }
            onResult(destination)
        }
    }


    fun showBiometryAccess(dialog: BiometryAccessDialogState) = _state.update { it.copy(biometryAccessDialogState = dialog) }

    class Dependencies(
        val dependencies: RepositoryBundle
    )

}
