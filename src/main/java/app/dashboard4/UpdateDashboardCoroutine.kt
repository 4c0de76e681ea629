/*
 * Calling an instance emits one Unit into the given fragment's eventChannel.
 */
package app.dashboard4

import my.beeline.hub.ui.dashboard.DashboardFragment

private class UpdateDashboardCoroutine(private val fragment: DashboardFragment) {

    suspend operator fun invoke() {
        fragment.eventChannel.emit(Unit)
    }
}
