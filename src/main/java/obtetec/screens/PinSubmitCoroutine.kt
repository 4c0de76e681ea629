/*
 * Suspends the calling coroutine while the message is shown in the scaffold's snackbar host.
 */
package obtetec.screens

import kotlinx.coroutines.CoroutineScope
import scaffold.ScaffoldState

internal suspend fun CoroutineScope.showPinMessage(
    scaffoldState: ScaffoldState,
    message: String,
) {
    scaffoldState.snackbarHostState.show(message)
}
