/*
 * Holds and drives the state of the purchase result screen. It fetches the status once on creation
 * and again on each REQUEST action. Any other action either saves sign-in data from the status
 * sourceData and moves to the PIN screen, or closes the current chain.
 */
package my.beeline.hub.feature.buynumber.result

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.buynumber.BuyNumberAnalytics
import my.beeline.hub.feature.buynumber.api.PinScreenProvider
import my.beeline.hub.navigation.Router
import my.beeline.hub.sdd.Action

internal class BuyNumberResultViewModel(
    private val analytics: BuyNumberAnalytics,
    private val checkStatusUseCase: CheckStatusUseCase,
    private val router: Router,
    private val preferences: Preferences,
    private val pinScreenProvider: PinScreenProvider,
) : InstanceKeeperViewModel() {

    /**
     * Only this class writes the state; the screen reads it through the read-only state flow.
     */
    private val _state = MutableStateFlow(ResultComponent.State())
    val state: StateFlow<ResultComponent.State> = _state.asStateFlow()

    init {
        // The check starts as soon as the instance is created.
        viewModelScope.launch { checkStatus() }
    }

    // Requests the current status and moves the matching result group to the end of the elements
    private suspend fun checkStatus() {
        // Loading is set before the request and cleared in both result branches, so the overlay
        // stays until the status arrives.
        _state.update { it.copy(isLoading = true) }
        when (val result = checkStatusUseCase.execute()) {
            is CheckStatusUseCase.Result.Success -> {
                // Moves every "successGroup" element of the fetched status to the end, keeping the
                // relative order of the rest.
                val elements = result.status.elements.orEmpty()
                // For example, elements [successGroup, a, b] become [a, b, successGroup].
                _state.update {
                    it.copy(
                        isLoading = false,
                        status = result.status.copy(
                            elements = elements
                                .filterNot { e -> e.elementId == "successGroup" } + elements.filter { e -> e.elementId == "successGroup" })
                    )
                }
            }

            is CheckStatusUseCase.Result.Error -> _state.update {
                // Drops "successGroup" elements and moves the "errorGroup" ones to the end.
                val elements = it.status?.elements.orEmpty()
                // The new elements come from the status already held, not from the failed call. If
                // no status was loaded yet, it stays null. For example, [a, successGroup,
                // errorGroup, b] becomes [a, b, errorGroup].
                it.copy(
                    isLoading = false, status = it.status?.copy(
                        elements = elements
                            .filterNot { e -> e.elementId == "successGroup" || e.elementId == "errorGroup" } + elements.filter { e -> e.elementId == "errorGroup" })
                )
            }
        }
    }

    fun onActionClicked(action: Action?) {
        // A null action has no type or URL, so it reaches finishChain.
        if (action?.actionType == "REQUEST") {
            viewModelScope.launch { checkStatus() }
        } else {
            if (action?.url == "https://app.example/pin-code") {
                // A missing sourceData value falls back to an empty string.
                val account = _state.value.status?.sourceData?.get("account") ?: ""
                // An 11-character account drops its first character, so "12345678901" becomes
                // "2345678901". Other lengths are kept as they are.
                val phoneNumber = if (account.length == 11) account.substring(1) else account
                val accessToken =
                    _state.value.status?.sourceData?.get("access-token") ?: ""
                val refreshToken =
                    _state.value.status?.sourceData?.get("refresh-token") ?: ""
                // A missing or non-numeric expires-in becomes 0.
                val expiredIn =
                    _state.value.status?.sourceData?.get("expires-in")?.toLongOrNull()
                        ?: 0L
                val auth =
                    _state.value.status?.sourceData?.get("id-token") ?: ""

                preferences.auth(
                    account = phoneNumber,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    expiresIn = expiredIn,
                    idToken = auth
                )

                analytics.sendLoginProcessAnalytics(
                    "toProfileClicked",
                    "success"
                )

                router.newRootChain(pinScreenProvider.pinScreen)

            } else {
                router.finishChain()
            }
        }
    }

    /**
     * Back does the same as any action that is not REQUEST and not the pin-code link.
     */
    fun onBackClicked() {
        router.finishChain()
    }
}
