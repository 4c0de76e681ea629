/*
 * Renders a subscription component full screen, handing the caller's click and back callbacks
 * through unchanged.
 */
package my.beeline.hub.feature.subscription.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.feature.subscription.api.SubscriptionComponent
import my.beeline.hub.feature.subscription.api.SubscriptionContentProvider

class DefaultSubscriptionContentProvider : SubscriptionContentProvider {
    @Composable
    override fun Content(
        component: SubscriptionComponent,
        onClick: (String) -> Unit,
        onBackClick: () -> Unit
    ) {
        // collectAsStateWithLifecycle collects the state flow only while the lifecycle is at least
        // STARTED, and each new value recomposes the screen.
        SubscriptionScreen(
            state = component.state.collectAsStateWithLifecycle().value,
            onClick = onClick,
            onBackClick = onBackClick,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
