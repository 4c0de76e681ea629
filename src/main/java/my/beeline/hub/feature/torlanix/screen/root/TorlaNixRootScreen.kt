/*
 * Draws the root navigation stack by observing the component's child stack and showing the screen
 * for each child, with a fade combined with a scale as the transition animation. Each child kind
 * is matched to its own screen, which fills the whole area.
 */
package my.beeline.hub.feature.torlanix.screen.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.scale
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import my.beeline.hub.feature.torlanix.screen.address.AddressScreen
import my.beeline.hub.feature.torlanix.screen.contact.ContactsScreen
import my.beeline.hub.feature.torlanix.screen.result.ResultScreen
import my.beeline.hub.feature.torlanix.screen.root.component.RootComponent

@Composable
fun TorlaNixRootScreen(
    component: RootComponent,
    modifier: Modifier = Modifier,
) {
    // subscribeAsState turns the stack Value into Compose state, so this recomposes and animates
    // whenever the component pushes or pops a child.
    Children(
        stack = component.childStack.subscribeAsState().value,
        modifier = modifier,
        animation = stackAnimation(fade() + scale()),
    ) {
        // The caller's modifier applies only to the Children container, while each screen gets its
        // own Modifier.fillMaxSize().
        when (val child = it.instance) {
            is RootComponent.Child.Address -> AddressScreen(child.component, Modifier.fillMaxSize())
            is RootComponent.Child.Contact -> ContactsScreen(child.component, Modifier.fillMaxSize())
            is RootComponent.Child.Result -> ResultScreen(child.component, Modifier.fillMaxSize())
            else -> Unit
        }
    }
}
