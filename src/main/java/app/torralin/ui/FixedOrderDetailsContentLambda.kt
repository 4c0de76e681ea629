/*
 * Renders one Decompose child of the order details flow by checking its instance type. For a
 * ComponentChild whose component is DefaultWeldeTecOrderDetailsComponent, it collects the state
 * and passes it to WeldeTecOrderDetailsContent together with the locale and remembered callbacks.
 * A DetailsChild draws itself through renderContent, and any other instance draws nothing.
 */
package app.torralin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import my.beeline.hub.feature.torralin.DefaultWeldeTecOrderDetailsComponent
import java.util.Locale

internal class FixedOrderDetailsContentLambda(
    private val locale: Locale,
) {

    @Composable
    operator fun invoke(
        child: Child.Created<*, *>,
    ) {
        val instance = child.instance
        if (instance is DefaultWeldeTecOrderDetailsComponent.ComponentChild) {
            val component = instance.component
            val state by component.state.collectAsState()
            if (component is DefaultWeldeTecOrderDetailsComponent) {
                // Method references are remembered per component, so the callbacks keep the same
                // identity across recompositions and change only when the child's component
                // changes.
                val onBackClick = remember(component) { component::onBackClick }
                val onVisitInfoClick = remember(component) { component::onVisitInfoClick }
                val onCancelOrderConfirmClick =
                    remember(component) { component::onCancelOrderConfirmClick }
                // Keyed on the store rather than the component, because this reference is bound to
                // the store.
                val clearSnackbarMessage = remember(component.store) {
                    component.store::clearSnackbarMessage
                }
                WeldeTecOrderDetailsContent(
                    state,
                    locale,
                    onBackClick,
                    onVisitInfoClick,
                    onCancelOrderConfirmClick,
                    clearSnackbarMessage,
                )
            }
        } else if (instance is DefaultWeldeTecOrderDetailsComponent.DetailsChild) {
            // A bare Modifier is passed, so this child gets no size or padding from here.
            instance.component.renderContent(Modifier)
        }
    }
}
