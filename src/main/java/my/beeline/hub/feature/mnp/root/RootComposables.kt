package my.beeline.hub.feature.mnp.root

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import component.RenderableComponent

internal object RootComposables {
    /**
     * Every child is rendered through this one lambda, filled out by f_2.d with the value 1.0f.
     */
    val childContent: @Composable (Child.Created<*, RenderableComponent>) -> Unit = {
        it.instance.renderContent(modifier = f_2.d(Modifier, 1.0f))
    }
}

@Composable
internal fun RootContent(
    component: DefaultMNPComponent,
    modifier: Modifier
) {
    // The caller's modifier is applied to the container; children get their own modifier from
    // childContent.
    Box(modifier = modifier) {
        Children(
            stack = component.childStack,
            content = RootComposables.childContent
        )
    }
}
