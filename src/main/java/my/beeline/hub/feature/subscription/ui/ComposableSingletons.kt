/*
 * Holds composable lambdas as object fields so each is built once and reused: a loading box shown
 * only when its flag is true, a back-arrow icon with no content description, and a sample screen
 * with two fixed pages, a fixed title and callbacks that do nothing.
 */
package my.beeline.hub.feature.subscription.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import my.beeline.hub.feature.subscription.api.SubscriptionComponent

internal object ComposableSingletons {
    val lambda1: @Composable (Boolean) -> Unit = { it: Boolean ->
        if (it) {
            LoadingBox()
        }
    }
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.ArrowBack,
            contentDescription = null
        )
    }
    val lambda3: @Composable () -> Unit = { SubscriptionScreen(state = SubscriptionComponent.State(pagesList = listOf(SubscriptionComponent.Page(name = "Экран 1"), SubscriptionComponent.Page(name = "Экран 2")), localization = SubscriptionComponent.State.Localization(title = "Услуги")), onClick = {}, onBackClick = {}) }
}
