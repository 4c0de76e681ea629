package accountdialog

import androidx.fragment.app.FragmentActivity
import my.beeline.hub.feature.header.api.HeaderComponent

/**
 * Opens the accounts sheet over the given activity; a sheet already shown is not stacked again.
 */
object AccountsDialogLauncher {

    private const val TAG = "AccountsDialogBottomSheet"

    fun showAccountsDialog(activity: FragmentActivity, accountsState: HeaderComponent.AccountsState) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            AccountsDialogBottomSheet.newInstance(accountsState).show(fragmentManager, TAG)
        }
    }
}
