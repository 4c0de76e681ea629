/*
 * Passes each dashboard action it receives to the view's handleAction, adapting that call into a
 * plain function.
 */
package my.beeline.hub.ui.dashboard

import app.dashboard.DashboardAction
import app.di5.DashboardView

class EventForwarder(
    private val receiver: DashboardView,
) : Function1<DashboardAction, Unit> {
    override operator fun invoke(value: DashboardAction) {
        receiver.handleAction(value)
    }
}
