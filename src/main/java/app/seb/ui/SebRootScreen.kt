/*
 * Draws the root stack of the flow. It subscribes to the component's child stack as Compose state,
 * animates changes between children with a fade plus a slide, and hands each active child to the
 * shared renderer in RootScreenSingletons.
 */
package app.seb.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import my.beeline.hub.feature.seb.screen.root.component.SebRootComponent

@Composable
internal fun SebRootScreen(
    component: SebRootComponent,
    modifier: Modifier
) {
    // subscribeAsState recomposes this function each time childStack emits a new stack.
    val stack = component.childStack.subscribeAsState().value
    // Combining the two animators makes a transition fade and slide together.
    val animation = stackAnimation<Any, SebRootComponent.Child>(
        fade() + slide(),
    )
    Children(
        stack = stack,
        modifier = modifier,
        animation = animation,
        content = RootScreenSingletons.rootScreenLambda,
    )
}
