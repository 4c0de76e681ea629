/*
 * Draws the component's child stack and animates moves between children with fade and slide played
 * together. The stack is read as Compose state, so a push or pop recomposes this content.
 */
package obbefen.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import my.beeline.hub.feature.elmetix.ObbeFenComponent

@Composable
fun ObbeFenRootContent(
    component: ObbeFenComponent,
    modifier: Modifier,
) {
    // subscribeAsState turns the stack's observable value into Compose state, so changes to the
    // stack redraw the children.
    val stack by component.childStack.subscribeAsState()
    Children(
        stack = stack,
        modifier = modifier,
        animation = stackAnimation(
            fade() + slide(),
        ),
        content = ComposableSingletons.obbeFenRootContent,
    )
}
