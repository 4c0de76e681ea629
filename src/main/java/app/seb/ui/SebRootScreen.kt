package app.seb.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.observeAsState
import app.navigation.StackContent
import app.animation.StackAnimations
import app.ui.B2BRoamingDetailsComponent
import app.ui.ChangePasswordViewModel
import my.beeline.hub.feature.seb.screen.root.component.SebRootComponent

@Composable
internal fun SebRootScreen(
    component: SebRootComponent,
    modifier: Modifier
) {
    // Observing as state recomposes this screen whenever the child stack changes.
    val stack = component.childStack.observeAsState().value
    // The two animators are combined with + so both apply to stack transitions.
    val animation = StackAnimations.fromAnimator(
        B2BRoamingDetailsComponent.stackAnimator() + ChangePasswordViewModel.stackAnimator(),
    )
    StackContent(
        stack = stack,
        modifier = modifier,
        animation = animation,
        content = RootScreenSingletons.rootScreenLambda,
    )
}
