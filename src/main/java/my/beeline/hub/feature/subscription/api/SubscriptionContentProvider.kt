/*
 * Supplies the Compose UI for a subscription component, with link and button callbacks passed in
 * by the caller.
 */
package my.beeline.hub.feature.subscription.api

import androidx.compose.runtime.Composable

interface SubscriptionContentProvider {
    @Composable
    fun Content(
        component: SubscriptionComponent,
        onLinkClick: (String) -> Unit,
        onButtonClick: () -> Unit,
    )
}
