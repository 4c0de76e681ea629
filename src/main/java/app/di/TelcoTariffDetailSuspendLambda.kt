package app.di

import app.permission.PermissionCallback
import kotlinx.coroutines.CoroutineScope

class TelcoTariffDetailSuspendLambda(
    val activeDialog: PermissionCallback,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the coroutine scope and only closes the dialog.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activeDialog.close()
    }
}
