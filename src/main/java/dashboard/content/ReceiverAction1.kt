/*
 * Passes each clicked spec model to onSpecClick, casting the receiver to DashboardComponent on
 * every call.
 */
package dashboard.content

import app.dashboard.DashboardSpecModel
import my.beeline.hub.ui.dashboard.di.DashboardComponent

class ReceiverAction1(
    private val receiver: Any,
) : (DashboardSpecModel) -> Unit {
    override fun invoke(spec: DashboardSpecModel) { (receiver as DashboardComponent).onSpecClick(spec)
    }
}
