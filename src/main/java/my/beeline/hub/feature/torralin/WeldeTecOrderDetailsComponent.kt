/*
 * Declares what the order-details screen renders from: a state flow and a child stack for nested
 * screens. The state carries the optional loaded details, a loading flag, an optional error, an
 * optional snackbar text and the display strings. Rendering comes through SlotContentRenderer.
 */
package my.beeline.hub.feature.torralin

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import app.ui.contract.SlotContentRenderer
import kotlinx.coroutines.flow.StateFlow
import app.order.WeldeTecOrderDetails

public interface WeldeTecOrderDetailsComponent : SlotContentRenderer {
    public val state: StateFlow<State>

    public val childStack: Value<ChildStack<*, *>>

    public data class State(
        val details: WeldeTecOrderDetails?,
        val isLoading: Boolean,
        val error: String?,
        val snackbarMessage: String?,
        val localization: Localization,
    ) {
        // Holds the screen's label and status texts, which are always present, while the
        // visit-info and cancel-order texts are nullable.
        public data class Localization(
            val topBarTitle: String,
            val detailsTitle: String,
            val orderNumberLabel: String,
            val typeLabel: String,
            val createdDateLabel: String,
            val createdTimeLabel: String,
            val statusLabel: String,
            val errorTitle: String,
            val statusInProgress: String,
            val statusDone: String,
            val statusCanceled: String,
            val visitInfoTitle: String?,
            val visitInfoSubtitle: String?,
            val visitInfoBody: String?,
            val visitInfoButton: String?,
            val cancelOrderTitle: String?,
        )
    }
}
