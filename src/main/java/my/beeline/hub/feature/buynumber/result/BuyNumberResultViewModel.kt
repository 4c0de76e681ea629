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

    private val _state = MutableStateFlow(ResultComponent.State())
    val state: StateFlow<ResultComponent.State> = _state.asStateFlow()

    init {
        viewModelScope.launch { checkStatus() }
    }

    // Requests the current status and moves the matching result group to the end of the elements
    private suspend fun checkStatus() {
        // Loading is set before collecting and cleared in both result branches, so the overlay
        // stays until the first status arrives.
        _state.update { it.copy(isLoading = true) }
        checkStatusUseCase.execute().collect {
            when (it) {
                is CheckStatusUseCase.Result.StatusSuccess -> {
                    // The footer's alternate action is used once and the flag is then reset, so
                    // later refreshes clear confirmAction.
                    if (checkStatusUseCase.showFooter) {
                        _state.update {
                            it.copy(status = it.status?.copy(confirmAction = it.footer?.another))
                        }
                        checkStatusUseCase.showFooter = false
                    } else {
                        _state.update { it.copy(status = it.status?.copy(confirmAction = null)) }
                    }

                    // Moves every "successGroup" element to the end, keeping the relative order of
                    // the rest; with a null status nothing changes.
                    _state.update {
                        it.copy(
                            isLoading = false,
                            status = it.status?.copy(
                                elements = it.status.elements
                                    .filterNot { it.id == "successGroup" } + it.status.elements.filter { it.id == "successGroup" })
                        )
                    }
                }

                is CheckStatusUseCase.Result.StatusError -> _state.update {
                    // Drops "successGroup" elements and appends the "errorGroup" ones, so error
                    // elements end up repeated at the end.
                    it.copy(
                        isLoading = false, status = it.status?.copy(
                            elements = it.status.elements
                                .filterNot { it.id == "successGroup" } + it.status.elements.filter { it.id == "errorGroup" })
                    )
                }
            }
        }
    }

    fun onActionClicked(action: Action?) {
        // A "REQUEST" action re-runs the status check in a new coroutine instead of navigating.
        if (action?.actionType == "REQUEST") {
            viewModelScope.launch { checkStatus() }
        } else {
            if (action?.url == "https://app.example/pin-code") {
                val account = _state.value.status?.sourceData?.get("account") ?: ""
                // An 11-character account loses its first character, e.g. "77011234567" becomes
                // "7011234567"; other lengths are kept as they are.
                val phoneNumber = if (account.length == 11) account.substring(1) else account
                val accessToken =
                    _state.value.status?.sourceData?.get("access-token") ?: ""
                val refreshToken =
                    _state.value.status?.sourceData?.get("refresh-token") ?: ""
                // A missing or non-numeric expiry is stored as 0.
                val expiredIn =
                    _state.value.status?.sourceData?.get("expires-in")?.toLongOrNull()
                        ?: 0L
                val auth =
                    _state.value.status?.sourceData?.get("id-token") ?: ""

                // Credentials are saved before navigating, so the PIN screen starts with auth
                // already stored; missing values are saved as empty strings.
                preferences.auth(
                    phoneNumber = phoneNumber,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    expiredIn = expiredIn,
                    authorization = auth
                )

                analytics.sendLoginProcessAnalytics(
                    "toProfileClicked",
                    "success"
                )

                // Replaces the whole chain so back navigation cannot return to this flow.
                router.newRootChain(pinScreenProvider.getPinScreen())

            } else {
                router.finishChain()
            }
        }
    }

    fun onBackClicked() {
        router.finishChain()
    }
}
