/*
 * Shows the balance transfer root screen. It subscribes to the component's child stack as Compose
 * state and renders it with Decompose's Children, using a combined fade and slide animation. The
 * content for each child comes from BalanceTransferComposables.
 */
package app.ui.balancetransfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import my.beeline.hub.feature.balancetransfer.screen.root.component.BalanceTransferRootComponent

@Composable
fun BalanceTransferRootContent(component: BalanceTransferRootComponent, modifier: Modifier) {
    // Each new stack from the component recomposes this function, and Children then animates the
    // change.
    val childStack by component.childStack().subscribeAsState()
    val firstAnimator = fade()
    val secondAnimator = slide()
    // The plus operator runs both animators together, so screens fade while they slide during each
    // stack change.
    val animation = stackAnimation<Any, BalanceTransferRootComponent.Child>(firstAnimator + secondAnimator)
    Children(
        stack = childStack,
        modifier = modifier,
        animation = animation,
        content = BalanceTransferComposables.childContent
    )
}
