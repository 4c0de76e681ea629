/*
 * Shows the root navigation stack of a QuareTecComponent and animates each change with a fade
 * combined with a slide. Main is the only child type this code handles, and it is drawn by
 * QuareTecMainScreen.
 */
package dalnovia.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import quaretec.QuareTecComponent

@Composable
fun QuareTecRootContent(
    component: QuareTecComponent,
    modifier: Modifier = Modifier
) {
    // subscribeAsState turns the component's stack into Compose state, so each push or pop
    // recomposes Children with the new stack.
    val childStack = component.childStack.subscribeAsState()
    Children(
        stack = childStack.value,
        modifier = modifier.fillMaxSize(),
        animation = stackAnimation(fade() + slide())
    ) { child ->
        when (val instance = child.instance) {
            is QuareTecComponent.Child.Main -> {
                // wrapContentSize lets the screen take only the space its content needs inside the
                // full-size Children area.
                QuareTecMainScreen(
                    component = instance.component,
                    modifier = Modifier.wrapContentSize()
                )
            }
        }
    }
}
