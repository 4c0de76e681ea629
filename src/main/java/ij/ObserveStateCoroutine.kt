package ij

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.settings.SettingsApplicationFragment
import kotlin.coroutines.Continuation

/**
 * While the application page is started: each logout request of the shared view model asks the
 * user to confirm, and a confirmed one logs out. The continuation is R8's.
 */
class ObserveStateCoroutine(
    private val fragment: SettingsApplicationFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.logoutResource.collect {
            val lm = fragment.localizationManager
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(lm.getString("exit_title"))
                .setPositiveButton(lm.getString("ok")) { _, _ -> fragment.viewModel.logout() }
                .setNegativeButton(lm.getString("cancel")) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }
    }
}
