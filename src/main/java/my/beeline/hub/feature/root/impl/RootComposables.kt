/*
 * Holds a shared composable lambda that draws a created root child through its own Render method.
 */
package my.beeline.hub.feature.root.impl

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import my.beeline.hub.decompose.component.RenderableComponent

internal object RootComposables {

    // Renders the active child component over the whole available space.
    val ROOT_CONTENT: @Composable (child: Child.Created<*, RenderableComponent>) -> Unit = { child ->
        child.instance.Render(
            modifier = Modifier.fillMaxSize(),
        )
    }
}
