/*
 * Suspends the calling coroutine while the given message is shown through the scaffold's snackbar
 * host.
 */
package obtetec.screens

import kotlinx.coroutines.CoroutineScope
import scaffold.ScaffoldState

internal suspend fun CoroutineScope.showContactMessage(
    scaffoldState: ScaffoldState,
    message: String,
) {
    scaffoldState.snackbarHostState.show(message)
}
