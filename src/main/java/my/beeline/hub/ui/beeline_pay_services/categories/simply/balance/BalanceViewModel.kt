/*
 * Loads the wallet balance and the card-attach status into one observable state, and stores the
 * user's choice to show or hide the balance. The constructor seeds the state from saved
 * preferences, then both loads start. Each load marks its own field Loading, then fills it with
 * Success or Error when its repository call returns. The two loads run as separate coroutines, so
 * they can finish in either order, and refresh repeats the same pair.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.repository.beeline_pay.BalanceRepository
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.mappers.BalanceMapper
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.pref.BalancePreferences

class BalanceViewModel(
    private val balanceRepository: BalanceRepository,
    private val balancePreferences: BalancePreferences,
    private val balanceMapper: BalanceMapper,
    private val localizationManager: LocalizationManager,
) : InstanceKeeperViewModel() {

    /**
     * The visibility flag is read from preferences here, so a hidden balance stays hidden when the
     * view model is created again.
     */
    private val mutableState = MutableStateFlow(
        BalanceComponent.State(
            balanceIsVisible = balancePreferences.getBalanceVisibilityState(),
        )
    )

    /**
     * This block must stay below mutableState, because Kotlin runs initializers in declaration
     * order and both loads write to that flow at once.
     */
    init {
        loadBalance()
        loadAttachState()
    }

    val state: StateFlow<BalanceComponent.State>
        get() = mutableState.asStateFlow()

    /**
     * Saves the choice before updating the state, so the next instance created reads the same
     * value in its constructor.
     */
    fun onBalanceVisibilityChanged(isVisible: Boolean) {
        balancePreferences.setBalanceVisibilityState(isVisible)
        mutableState.update { it.copy(balanceIsVisible = isVisible) }
    }

    /**
     * Calling this while a load is still pending starts a second request, and whichever request
     * finishes last decides the shown value.
     */
    fun refresh() {
        loadBalance()
        loadAttachState()
    }

    private fun loadBalance() {
        // update copies only the balance field and retries with compare-and-set, so a concurrent
        // attach-state write is not lost.
        mutableState.update { it.copy(balance = BalanceState.Loading) }
        viewModelScope.launch {
            when (val result = balanceRepository.getBalance()) {
                is ApiSuccess -> {
                    mutableState.update { state ->
                        state.copy(balance = BalanceState.Success(balanceMapper.map(result.data)))
                    }
                }
                is ApiError -> {
                    // A missing message becomes an empty string, so Error always carries non-null
                    // text.
                    mutableState.update { state ->
                        state.copy(
                            balance = BalanceState.Error(
                                errorMessage = result.message.orEmpty(),
                            ),
                        )
                    }
                }
                else -> {}
            }
        }
    }

    private fun loadAttachState() {
        mutableState.update { it.copy(cardAttachState = CardAttachState.Loading) }
        viewModelScope.launch {
            when (val result = balanceRepository.getAttachState()) {
                is ApiSuccess -> {
                    mutableState.update { state ->
                        val text = if (result.data) {
                            localizationManager.getString("payment.wallet.attached.to.balance")
                        } else {
                            localizationManager.getString("payment.wallet.attach.to.balance")
                        }
                        state.copy(cardAttachState = CardAttachState.Success(text, result.data))
                    }
                }
                is ApiError -> {
                    mutableState.update { state ->
                        state.copy(
                            cardAttachState = CardAttachState.Error(
                                errorMessage = result.message.orEmpty(),
                            ),
                        )
                    }
                }
                else -> {}
            }
        }
    }

    companion object
}
