/*
 * Decides the next navigation step for the address flow by querying the injected
 * AddressFeatureContract and returns it as a NavigationAction for the caller to carry out. Two of
 * the three branches first run the contract's suspending search, so resolve must be called from a
 * coroutine.
 */
package app.flow

import app.feature.contract.AddressFeatureContract
import my.beeline.hub.deeplink.DeeplinkHolder

class DeeplinkResolver(
    private val deeplinkStore: DeeplinkHolder,
    private val navigationFlow: AddressFeatureContract,
) {
    sealed interface NavigationAction {
        data object NavigateBack : NavigationAction
        data class Deeplink(val url: String) : NavigationAction
        data object Main : NavigationAction
        data object OtherDestination : NavigationAction
    }

    suspend fun resolve(): NavigationAction {
        // Order matters: an enabled search wins even when the position cannot be calculated, and
        // the deeplink store is read only when search is off and getCanCalculatePosition returns
        // false.
        return when {
            navigationFlow.isSearchEnabled() -> handleSearch()
            !navigationFlow.getCanCalculatePosition() -> handleNavigationLess()
            else -> handleOtherDestination()
        }
    }

    private suspend fun handleSearch(): NavigationAction {
        navigationFlow.search()
        return NavigationAction.NavigateBack
    }

    private fun handleNavigationLess(): NavigationAction {
        val url = deeplinkStore.popDeeplink()

        return if (url != null) {
            NavigationAction.Deeplink(url)
        } else {
            NavigationAction.Main
        }
    }

    private suspend fun handleOtherDestination(): NavigationAction {
        navigationFlow.search()
        return NavigationAction.OtherDestination
    }
}
