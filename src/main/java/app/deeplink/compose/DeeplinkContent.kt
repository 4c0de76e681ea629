package deeplink.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.progressindicator.CircularProgressIndicator
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import my.beeline.hub.feature.deeplink.impl.DefaultDeeplinkComponent

/**
 * Compose content for deeplink. Renders the active child of the component's slot, or a centered progress indicator while there is none.
 */
@Composable
fun DeeplinkContent(component: DefaultDeeplinkComponent, modifier: Modifier) {
    // Reading through the delegate subscribes this composable, so it recomposes whenever the slot
    // switches or clears its child.
    val childSlot by component.childSlot.subscribeAsState()
    // The child renders with a fresh Modifier, so the caller's modifier only reaches the loading
    // Box, never the child content.
    childSlot.child?.instance?.let { it.renderContent(Modifier) } ?: Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
