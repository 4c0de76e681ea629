/*
 * Renders DefaultMNPComponent's child stack: RootContent puts Decompose's Children inside a Box
 * that carries the caller's modifier, and each active child draws itself through the shared
 * childContent lambda.
 */
package my.beeline.hub.feature.mnp.root

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.Children
import my.beeline.hub.decompose.component.RenderableComponent

/**
 * Holding the lambda in an object means every RootContent call passes the same instance.
 */
internal object RootComposables {
    /**
     * Every child is rendered through this one lambda, filled out by fillMaxSize with the value 1.0f.
     */
    val childContent: @Composable (Child.Created<*, RenderableComponent>) -> Unit = {
        it.instance.Render(modifier = Modifier.fillMaxSize(1.0f))
    }
}

@Composable
internal fun RootContent(
    component: DefaultMNPComponent,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        Children(
            stack = component.childStack,
            content = RootComposables.childContent
        )
    }
}
