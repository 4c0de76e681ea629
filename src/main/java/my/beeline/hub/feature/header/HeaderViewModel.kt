/*
 * Holds the header state: account info is read once at construction, while bonus info is loaded
 * asynchronously in viewModelScope. The first load and every refresh signal go through
 * loadBonusInfo, which marks loading, calls the use case and stores the result. Click handlers
 * report analytics before navigating.
 */
package my.beeline.hub.feature.header

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.domain.HeaderAnalytics
import my.beeline.hub.feature.header.domain.HeaderGetBonusInfoUseCase
import my.beeline.hub.feature.header.domain.HeaderUseCases

internal class HeaderViewModel(
    private val useCases: HeaderUseCases,
    private val analytics: HeaderAnalytics,
) : InstanceKeeperViewModel() {

    private val mutableState = MutableStateFlow(
        value = HeaderComponent.State(
            accountInfo = useCases.getAccount.execute(),
        ),
    )

    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // Every refresh signal reloads the bonus info
            useCases.getRefreshes.execute().collect {
                loadBonusInfo(isRefresh = true)
            }
        }
        // The first load passes force = false, while refresh-driven loads force a reload.
        loadBonusInfo(isRefresh = false)
    }

    fun onAccountClick() {
        analytics.reportAccountClick()
        useCases.navigateToAccounts.execute()
    }

    fun onBonusClick() {
        // Does nothing while no bonus info is loaded.
        state.value.bonusInfo?.let { info ->
            val clickData = ClickData(
                url = info.link,
            )
            analytics.reportBonusClick()
            useCases.navigateToClickData.execute(clickData)
        }
    }

    private fun loadBonusInfo(
        isRefresh: Boolean,
    ) {
        // Each call starts its own coroutine; overlapping loads run independently, and each one
        // sets isLoading to false when it finishes.
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            val bonusInfo = useCases.getBonusInfo.execute(force = isRefresh)
            mutableState.update {
                // Any result other than Success sets bonusInfo to null, so the header then shows
                // no bonus block.
                it.copy(isLoading = false, bonusInfo = (bonusInfo as? HeaderGetBonusInfoUseCase.Result.Success)?.data)
            }
        }
    }

}
