package my.beeline.hub.decompose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A Decompose component that draws itself; stack hosts render their active child through it. */
interface RenderableComponent {
    @Composable
    fun Render(modifier: Modifier)
}
