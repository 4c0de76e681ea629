/*
 * Shared content slot for Children. Each created child is drawn full size through
 * SlotContentRenderer, so every child instance must implement that interface.
 */
package my.beeline.hub.feature.velveria

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import app.ui.contract.SlotContentRenderer

val childContent: @Composable (Child.Created<*, *>) -> Unit = { child ->
    (child.instance as SlotContentRenderer).Render(Modifier.fillMaxSize())
}
