/*
 * Shows the header's accounts sheet from an AccountsState that newInstance puts into the arguments
 * and onCreateView reads back. The Compose content only raises callbacks; each one lands in a
 * private handler here. Navigating handlers go through the lazily resolved Router and then close
 * the sheet. Choosing a number rewrites the stored sub-account and clears the stored dashboard.
 * Logout first asks for confirmation in a separate AlertDialog.
 */
package accountdialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import addaccount.AddAccountScreen
import my.beeline.hub.compose.fragment.setFragmentContent
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.model.MultiAccountState
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment
import my.beeline.hub.ui.main.DashboardScreen
import navigation4.Router
import org.koin.android.ext.android.inject

/**
 * The header's accounts sheet: the multi-accounts and fixed-internet accounts of
 * [HeaderComponent.AccountsState], adding an account and logout.
 */
class AccountsDialogBottomSheet : BaseBottomSheetDialogFragment() {

    val localizationManager: LocalizationManager by inject()
    /**
     * Kept as the Lazy itself rather than delegated, so the Router is resolved only when a handler
     * first reads value.
     */
    val routerLazy = inject<Router>()
    internal val preferences: Preferences by inject()
    internal val authManager: AuthManager by inject()
    private val accountRepository: AccountRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // API 33 and up use the typed getParcelable; older versions use the untyped overload. A
        // missing key falls back to an empty AccountsState. Arguments that are absent altogether
        // still make requireArguments throw.
        val accountsState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(KEY_ACCOUNTS_STATE, HeaderComponent.AccountsState::class.java)
        } else {
            requireArguments().getParcelable(KEY_ACCOUNTS_STATE)
        } ?: HeaderComponent.AccountsState()
        // The three strings are looked up once, when the view is created, and the content reuses
        // them on every recomposition.
        val localization = AccountDialogLocalization(
            title = localizationManager.getString("change_account"),
            weldeTecAccountsTitle = localizationManager.getString("dashboard.account.type.fixed.internet"),
            logoutButton = localizationManager.getString("logout_button"),
        )
        return ComposeView(requireContext()).apply {
            setFragmentContent {
                InitiumTheme {
                    AccountsDialogContent(
                        accountsState = accountsState,
                        localization = localization,
                        onFixedAccountClick = ::openDashboardPage,
                        onSelectMultiAccount = { index -> selectMultiAccount(accountsState, index) },
                        onAddMultiAccount = ::addAccount,
                        onSelectFixedAccount = ::deleteAccount,
                        onAddAccount = ::dismiss,
                        onLogout = ::showLogoutDialog,
                    )
                }
            }
        }
    }

    // The dashboard opens on the page of the chosen fixed-internet account.
    private fun openDashboardPage(index: Int) {
        routerLazy.value.navigateTo(DashboardScreen(swipeIndex = index))
        dismiss()
    }

    // The chosen number becomes the sub-account and the dashboard is loaded again for it.
    private fun selectMultiAccount(accountsState: HeaderComponent.AccountsState, index: Int) {
        // An index past the list, or a null list or account, returns without touching preferences
        // and leaves the sheet open. For example, with two items, index 2 gives null from
        // getOrNull and nothing happens.
        val account = accountsState.multiAccounts?.items?.getOrNull(index)?.account ?: return
        preferences.subAccount = account
        preferences.dashboard = null
        // Both preferences are written before this call, so the dashboard opened here already sees
        // the new sub-account and no stored dashboard.
        routerLazy.value.navigateTo(DashboardScreen())
        dismiss()
    }

    // The trash icon of a multi-account: the number is unlinked from the user's phone.
    private fun deleteAccount(account: MultiAccountState) {
        // The stored phone number is passed as the owner of the number being removed. The sheet
        // closes as soon as this call returns, and its outcome is not checked here.
        accountRepository.deleteAccount(preferences.phoneNumber, account.account)
        dismiss()
    }

    private fun addAccount() {
        routerLazy.value.navigateTo(AddAccountScreen())
        dismiss()
    }

    private fun showLogoutDialog() {
        // A detached fragment has no context, so no dialog is shown.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(localizationManager.getString("exit_title"))
            .setPositiveButton(localizationManager.getString("ok")) { dialog, _ ->
                dialog.dismiss()
                // The confirmation dialog is dismissed before logout runs; Cancel only dismisses
                // it.
                authManager.logout()
            }
            .setNegativeButton(localizationManager.getString("cancel")) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    data class AccountDialogLocalization(
        val title: String,
        val weldeTecAccountsTitle: String,
        val logoutButton: String,
    )

    companion object {
        /**
         * The same key is used to write the state in newInstance and to read it in onCreateView.
         */
        private const val KEY_ACCOUNTS_STATE = "accounts_state"

        fun newInstance(accountsState: HeaderComponent.AccountsState) = AccountsDialogBottomSheet().apply {
            arguments = bundleOf(KEY_ACCOUNTS_STATE to accountsState)
        }
    }
}
