/*
 * Backs a screen for picking and reserving a golden number, with all UI data held in one state
 * flow. On creation it loads an unfiltered list and starts collecting search text, which is
 * debounced before calling the search use case. The initial list is cached so that short queries
 * can restore it. A successful reservation stores the number to buy in the repository, then emits
 * an event on nextPage.
 */
package my.beeline.hub.feature.buynumber.numbers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.buynumber.BuyNumberAnalytics
import my.beeline.hub.feature.buynumber.data.BuyNumberRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.ReserveNumber

class GoldenNumbersViewModel(
    repo: BuyNumberRepository,
    buyNumberAnalytics: BuyNumberAnalytics,
    searchedGoldenNumbersUseCase: SearchGoldenNumbersUseCase,
    localizationManager: LocalizationManager,
) : InstanceKeeperViewModel() {

    private val repository: BuyNumberRepository = repo

    private val analytics = buyNumberAnalytics

    private val searchGoldenNumbersUseCase: SearchGoldenNumbersUseCase = searchedGoldenNumbersUseCase

    private val mutableState = MutableStateFlow(
        value = GoldenNumbersComponent.State(
            localization = GoldenNumbersComponent.State.LocalizationText(
                chooseNumber = localizationManager.getString(key = "choose_number"),
                searchNumber = localizationManager.getString(key = "search_number"),
                phoneNumberHint = localizationManager.getString(key = "phone_number_hint"),
                numberList = localizationManager.getString(key = "number_list"),
                buttonText = localizationManager.getString(key = "continue"),
            ),
        ),
    )

    val state: StateFlow<GoldenNumbersComponent.State> = mutableState.asStateFlow()

    /**
     * Passed as the only excluded id in every search and as the category id when the number to buy
     * is stored; it starts at -1.
     */
    private var selectedNumberId: Long = -1


    /**
     * With no replay or buffer, each emit suspends until the collector started in init receives
     * the value.
     */
    private val searchQuery = MutableSharedFlow<String>()
    private val nextPageEvents = MutableSharedFlow<Unit>()
    /**
     * Emits once per successful reservation; with no replay, an event emitted while nothing
     * collects is lost.
     */
    val nextPage: SharedFlow<Unit> = nextPageEvents.asSharedFlow()

    /**
     * Cached result of the unfiltered load; stays empty if that load fails.
     */
    private var goldenNumbers: List<GoldenNumbers> = emptyList()

    init {
        viewModelScope.launch {
            // Requests the unfiltered list by passing an empty query with no excluded ids.
            getGoldenNumbers(hashSetOf())
        }

        viewModelScope.launch {
            // Debounce passes a query only after 2000 ms without newer text, and transformLatest
            // cancels an in-flight search when a newer query arrives. For example, if "777" is
            // searching and the user trims it to "77", the search is cancelled and nothing is
            // emitted, so the restored cached list stays shown.
            searchQuery
                .debounce(2000)
                .transformLatest { query ->
                    if (query.length > 2) {
                        emitAll(flowOf(searchGoldenNumbersUseCase.execute(query, setOf(selectedNumberId))))
                    }
                }
                .collect { result ->
                    mutableState.update { state ->
                        when (result) {
                            is SearchGoldenNumbersUseCase.Result.Error -> state.copy(
                                isSearchLoading = false,
                                error = result.message,
                            )
                            is SearchGoldenNumbersUseCase.Result.Success -> state.copy(
                                isSearchLoading = false,
                                goldenNumbers = result.resultList,
                            )
                        }
                    }
                }
        }
    }

    // Loads the initial list, which is shown again when the search query is too short
    private fun getGoldenNumbers(excludedIds: HashSet<Long>) {
        viewModelScope.launch {
            when (val result = searchGoldenNumbersUseCase.execute("", excludedIds)) {
                is SearchGoldenNumbersUseCase.Result.Error -> mutableState.update {
                    it.copy(error = result.message)
                }

                is SearchGoldenNumbersUseCase.Result.Success -> {
                    // Kept so that searchGoldenNumbers can restore this list without a new
                    // request.
                    goldenNumbers = result.resultList
                    mutableState.update {
                        it.copy(goldenNumbers = goldenNumbers)
                    }
                }
            }
        }
    }

    /**
     * Changes only UI state: the picked number, its list id and the continue button.
     */
    fun onGoldenNumberClicked(number: String, id: Int) {
        mutableState.update {
            it.copy(number = number, isButtonVisible = true, selectedItemId = id)
        }
    }

    /**
     * Sets the loading flag first; each of the three response branches clears it and reports the
     * outcome to analytics.
     */
    fun reserveNumber(deviceId: String, number: String) {
        viewModelScope.launch {
            mutableState.update {
                it.copy(isLoading = true)
            }
            when (
                val response = repository.setNumberReserve(
                    action = "SHORT_NUMBER_PURCHASE",
                    body = ReserveNumber(deviceId = deviceId, number = number),
                )
            ) {
                is ApiException -> {
                    analytics.sendLoginProcessAnalytics("numberSelected", "failed", response.e.message)
                    mutableState.update {
                        it.copy(isLoading = false, error = response.e.message)
                    }
                }

                is ApiError -> {
                    analytics.sendLoginProcessAnalytics(
                        "numberSelected",
                        "failed",
                        "code: ${response.code}, message: ${response.message}",
                    )
                    mutableState.update {
                        it.copy(isLoading = false, error = response.message)
                    }
                }

                is ApiSuccess<ServerDrivenDesignDto> -> {
                    analytics.sendLoginProcessAnalytics("numberSelected", "success")
                    // Stored with a fixed price of "0" and selectedNumberId as the category id.
                    repository.setNumberToBuy(number = number, categoryId = selectedNumberId.toString(), price = "0")
                    mutableState.update {
                        it.copy(isLoading = false)
                    }
                    // Emitted after loading is cleared, so the screen is no longer loading when
                    // the next page is requested.
                    nextPageEvents.emit(Unit)
                }
            }
        }
    }

    /**
     * The field text is saved on every call. For example, "7" restores the cached list, while
     * "777" shows the spinner until the debounced search reports back.
     */
    fun searchGoldenNumbers(number: String) {
        mutableState.update {
            it.copy(searchedNumber = number)
        }
        // Short queries are still emitted so that transformLatest cancels any pending search for
        // an older, longer query.
        if (number.length <= 2) {
            mutableState.update { state ->
                state.copy(goldenNumbers = goldenNumbers, isSearchLoading = false)
            }
            viewModelScope.launch {
                searchQuery.emit(number)
            }
        } else {
            mutableState.update { state ->
                state.copy(isSearchLoading = true)
            }
            viewModelScope.launch {
                searchQuery.emit(number)
            }
        }
    }

    companion object

}
