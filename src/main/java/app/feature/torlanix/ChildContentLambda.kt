/*
 * Renders the screen for one created child of the root navigation stack. It matches the child's
 * output type and shows the address, contacts or result screen for the wrapped component, each
 * filling the available space.
 */
package app.feature.torlanix

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.address.AddressScreen
import my.beeline.hub.feature.torlanix.screen.contact.ContactsScreen
import torlanix.result.ResultScreen
import com.arkivanov.decompose.Child
import my.beeline.hub.feature.torlanix.screen.root.component.TorlaNixRootComponent

internal object ChildContentLambda {
    /**
     * Marking invoke as an operator lets callers use the object like a function, as in
     * ChildContentLambda(child).
     */
    @Composable
    operator fun invoke(
        child: Child.Created<*, TorlaNixRootComponent.Output>
    ) {
        when (val component = child.instance) {
            is TorlaNixRootComponent.Output.AddressOutput -> {
                AddressScreen(component.component, Modifier.fillMaxSize())
            }
            is TorlaNixRootComponent.Output.ContactOutput -> {
                ContactsScreen(component.component, Modifier.fillMaxSize())
            }
            is TorlaNixRootComponent.Output.ResultOutput -> {
                ResultScreen(component.component, Modifier.fillMaxSize())
            }
        }
    }
}
