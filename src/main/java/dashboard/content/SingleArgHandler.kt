/*
 * Forwards one untyped value to the handler. Kind 0 wraps it as a SuperPowerOption in
 * OnDashboardAction, and other kinds cast it to BundleGroup.
 */
package dashboard.content

import app.dashboard.DashboardAction
import app.dashboard.SuperPowerOption
import my.beeline.hub.coredata.models.BundleGroup

class SingleArgHandler(
    private val kind: Int,
    private val handler: (Any) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) { when (kind) {
            0 -> handler(DashboardAction.OnDashboardAction(value as SuperPowerOption))
            else -> handler(value as BundleGroup)
        }
    }
}
