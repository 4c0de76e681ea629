/*
 * Calls show() on the given modal sheet state from a coroutine.
 */
package app.dashboard4

import app.popup.ModalSheetState

internal suspend fun DashboardSuspendAction(
    actions: ModalSheetState,
) {
    actions.show()
}
