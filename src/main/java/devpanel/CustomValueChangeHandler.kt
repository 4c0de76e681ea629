/*
 * Turns each text change into two calls: onItemSelected for this endpoint in the environment, then
 * onNameChanged with the text.
 */
package devpanel

import ui.models.EnvironmentUiModel
import app.endpoint.Endpoint

class CustomValueChangeHandler(
    val callbacks: DevPanelActions,
    val environment: EnvironmentUiModel,
    val value: Endpoint
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val env = this.environment.value
        this.callbacks.onItemSelected(env, this.value)
        this.callbacks.onNameChanged(env, p1)
    }
}
