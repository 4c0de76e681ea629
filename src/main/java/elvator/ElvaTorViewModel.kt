/*
 * Holds the action bar state and loads quick actions from the repository, starting when the object
 * is built. Each load first shows loading with an empty list, then ends with the fetched actions
 * or an error flag.
 */
package elvator

import Kl.ErrorResult
import app.money.Failure
import app.customerinfo.Success
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.data.repository.velviVia.SimplyActionsRepository
import yw.AccountSource

public class ElvaTorViewModel(
    accountSource: AccountSource,
    private val actionsRepository: SimplyActionsRepository,
) : ScopedViewModel() {

    internal val stateFlow = MutableStateFlow(
        SimplyStateHolder.State(
            hasNotification = accountSource.balance.isSubAccount || !accountSource.isActiveCtn,
            isLoading = false,
            actions = ImmutableList(null),
            isError = false,
        )
    )

    init {
        loadQuickActions()
    }

    fun loadQuickActions() {
        // This reset runs before the coroutine starts, so a reload clears old actions and an old
        // error at once.
        stateFlow.update { it.copy(isLoading = true, actions = ImmutableList(null), isError = false) }
        scope.launch {
            val initialState = actionsRepository.getActions()
            if (initialState is Success) {
                stateFlow.update { it.copy(isLoading = false, actions = ImmutableList(initialState.value)) }
            }
            // Failure and ErrorResult are treated the same way: loading stops, isError is set and
            // the emptied list is kept.
            if (initialState is Failure) stateFlow.update { it.copy(isLoading = false, isError = true) }
            if (initialState is ErrorResult) stateFlow.update { it.copy(isLoading = false, isError = true) }
        }
    }
}
