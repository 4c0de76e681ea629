/*
 * Fetches the user's accounts through the service use case and writes them into the header state's
 * accountsState.multiAccounts. On success, each account is mapped to a MultiAccountState that
 * copies every field and changes the user name in only one case, and the list is stored with
 * preferences.isSubAccount. On error, multiAccounts is set to null, so observers can tell a failed
 * load from an empty one.
 */
package app.header.loadaccounts

import my.beeline.hub.feature.header.api.model.MultiAccountState
import my.beeline.hub.feature.header.api.model.MultiAccountsState
import header.domain.ServiceUseCase
import kotlinx.coroutines.flow.update

internal suspend fun HeaderViewModel.loadMultiAccounts(query: String?, includeSubAccounts: Boolean) {
    // Account UseCase - Get accounts list from the user

    when (val result = repository.useCases.serviceUseCase.getAccounts(query, includeSubAccounts)) {
        is ServiceUseCase.Result.Success -> {
            // Map MultiAccount to MultiAccountState
            val accounts = result.accounts?.map { account ->
                val userName = if (account.userName.isEmpty() && account.current) {
                    // Only the current account with an empty name gets the translated subtitle; an
                    // empty name on a non-current account stays empty.
                    strings.translate("header.account.subtitle.text")
                } else {
                    account.userName
                }
                MultiAccountState(
                    account = account.account,
                    userType = account.userType,
                    groupName = account.groupName,
                    current = account.current,
                    mainInGroup = account.mainInGroup,
                    userName = userName,
                    state = account.state,
                    address = account.address,
                    group = account.group
                )
            }
            // A success whose accounts list is null still stores an empty items list, never null.
            mutableState.update { state ->
                state.copy(
                    accountsState = state.accountsState.copy(
                        multiAccounts = MultiAccountsState(
                            items = accounts ?: emptyList(),
                            isSubAccount = preferences.isSubAccount
                        )
                    )
                )
            }
        }

        is ServiceUseCase.Result.Error -> {
            mutableState.update { state ->
                state.copy(
                    accountsState = state.accountsState.copy(
                        multiAccounts = null
                    )
                )
            }
        }
    }
}
