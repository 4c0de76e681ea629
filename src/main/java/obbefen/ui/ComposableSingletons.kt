/*
 * Keeps one shared composable lambda that draws a created Decompose child by calling Render on its
 * component, sized to fill all available space.
 */
package obbefen.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import my.beeline.hub.decompose.component.RenderableComponent

internal object ComposableSingletons {
    val obbeFenRootContent: @Composable (Child.Created<*, RenderableComponent>) -> Unit = {
        child ->
        child.instance.Render(Modifier.fillMaxSize())
    }
}
