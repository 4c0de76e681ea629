/*
 * Draws the endpoint row at one index of an environment. Predefined endpoints show as read-only
 * inputs with name and URL; the custom endpoint shows as an editable input with the environment's
 * customUrl, hint and error flag. A row is checked when its endpoint equals selectedOption.
 */
package devpanel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.endpoint.Endpoint
import ui.devpanel.DevPanelInput
import ui.models.EnvironmentUiModel

class LazyItemContent(
    val items: List<Endpoint>,
    val item: EnvironmentUiModel,
    val callbacks: DevPanelActions
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // index comes from items(endpoints.size) in the list builder, so it stays within items.
        val endpoint = this.items[index]
        if (endpoint is Endpoint.PredefinedEndpoint) {
            DevPanelInput(
                title = endpoint.name,
                text = endpoint.url,
                isEditable = false,
                checked = endpoint == this.item.selectedOption,
                onCheckedChange = remember(
                    this.callbacks,
                    this.item,
                    endpoint
                ) { ItemRemoveAction(this.callbacks, this.item, endpoint) as () -> Unit },
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            // Besides the predefined endpoints only the custom one is expected here
            if (endpoint != Endpoint.CustomEndpoint.CUSTOM) {
                // Any endpoint that is neither predefined nor CUSTOM throws here during
                // composition.
                throw NoWhenBranchMatchedException()
            }
            val modifier: Modifier = Modifier.fillMaxWidth()
            val checked: Boolean = endpoint == this.item.selectedOption
            // Handlers are remembered keyed on callbacks, item and endpoint, so a new
            // EnvironmentUiModel recreates them.
            val onClick: () -> Unit = remember(
                this.callbacks,
                this.item,
                endpoint
            ) { ItemSelectAction(this.callbacks, this.item, endpoint) as () -> Unit }
            // Typing calls onItemSelected for the custom endpoint before onNameChanged with the
            // text, so editing also selects this row.
            val onValueChanged: (String) -> Unit = remember(
                this.callbacks,
                this.item,
                endpoint
            ) { CustomValueChangeHandler(this.callbacks, this.item, endpoint) }
            val customUrl: String = this.item.customUrl
            val customUrlHint = this.item.customUrlHint
            DevPanelInput(
                title = "Custom",
                text = customUrl,
                isError = this.item.isError,
                checked = checked,
                onCheckedChange = onClick,
                modifier = modifier,
                label = customUrlHint,
                isEditable = true,
                onValueChange = onValueChanged,
            )
        }
    }
}
