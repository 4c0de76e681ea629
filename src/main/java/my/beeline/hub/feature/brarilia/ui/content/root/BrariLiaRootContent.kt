/*
 * Renders the root component's navigation stack: the router value is observed as Compose state,
 * and each new stack is shown through Decompose's Children with a combined fade and slide
 * transition.
 */
package my.beeline.hub.feature.brarilia.ui.content.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import my.beeline.hub.decompose.component.RenderableComponent

@Composable
fun BrariLiaRootContent(
    component: BrariLiaRootComponent,
    modifier: Modifier,
) {
    val childStack by component.router.subscribeAsState()
    // Every child instance must be a RenderableComponent, since the cast has no fallback; each
    // child draws itself filling all the space it is given.
    Children(
        stack = childStack,
        animation = stackAnimation(
            fade() + slide()
        ),
        modifier = modifier,
    ) { child ->
        (child.instance as RenderableComponent).Render(
            Modifier.fillMaxSize()
        )
    }
}
