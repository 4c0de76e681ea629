/*
 * Turns an AccountsState into the rows of the accounts dialog's lazy list, always in this order:
 * title, multi-account rows, add-account button, a titled group of fixed-account rows, then
 * logout. Each row is a small callable object, built once per invoke and captured by an item
 * lambda. The constructor's callbacks go straight into those objects. A group whose item list is
 * null or empty adds no rows.
 */
package accountdialog

import accountdialog.AccountsDialogBottomSheet.AccountDialogLocalization
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.model.WeldeTecAccountState
import my.beeline.hub.feature.header.api.model.MultiAccountState

class AccountsLazyColumnContent(
    val state: AccountDialogLocalization,
    val onAddAccount: () -> Unit,
    val accountsState: HeaderComponent.AccountsState,
    val onSelectMultiAccount: (Int) -> Unit,
    val onSelectFixedAccount: (MultiAccountState) -> Unit,
    val onAddMultiAccount: () -> Unit,
    val onFixedAccountClick: (Int) -> Unit,
    val onLogout: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val dialogTitle = AccountsDialogTitle(
            title = state.title,
            onClose = onAddAccount,
        )
        lazyColumn.item { dialogTitle() }

        // The list passes only when it is non-null and non-empty, and the `!!` below rereads
        // multiAccounts on the assumption that it is still present.
        accountsState.multiAccounts?.items
            ?.takeIf(Collection<*>::isNotEmpty)
            ?.let { multiAccounts ->
                val accountItem = IndexedAccountItem(
                    accountItems = multiAccounts,
                    accountsState = accountsState.multiAccounts!!,
                    onAccountClick = onSelectMultiAccount,
                    onDeleteClick = onSelectFixedAccount,
                )
                // Each row gets only its position. IndexedAccountItem looks the account up itself
                // and receives this LazyItemScope as its first argument.
                lazyColumn.itemsIndexed(multiAccounts) { index, _ ->
                    accountItem(this, index)
                }
            }

        // The button appears only when multiAccounts exists and both flags are explicitly false. A
        // null multiAccounts makes both comparisons false, so the button is hidden.
        if (accountsState.multiAccounts?.isSubAccount == false &&
            accountsState.multiAccounts?.isFullAgnostic == false
        ) {
            val addMultiAccountButton = AddMultiAccountButton(
                onClick = onAddMultiAccount,
            )
            lazyColumn.item { addMultiAccountButton() }
        }

        accountsState.weldeTecAccounts
            ?.items
            ?.takeIf(Collection<*>::isNotEmpty)
            ?.let { fixedAccounts ->
                val fixedAccountsState = accountsState.weldeTecAccounts!!
                // The heading is added only inside this block, so it never appears over an empty
                // fixed-account group.
                val fixedAccountsTitle = WeldeTecAccountsTitle(
                    title = state.weldeTecAccountsTitle,
                )
                lazyColumn.item { fixedAccountsTitle() }
                val fixedAccountItem = WeldeTecAccountItem(
                    accounts = fixedAccounts,
                    accountsState = fixedAccountsState,
                    onAccountClick = onFixedAccountClick,
                )
                // The index passed here decides which corners WeldeTecAccountItem rounds.
                lazyColumn.itemsIndexed(fixedAccounts) { index, _ ->
                    fixedAccountItem(index)
                }
            }

        // Logout is added unconditionally, so it stays last whichever groups were shown.
        val logoutButton = LogoutButton(
            label = state.logoutButton,
            onLogout = onLogout,
        )
        lazyColumn.item { logoutButton() }
    }

}
