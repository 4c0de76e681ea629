/*
 * Holds a composable lambda that renders SubsListContent with one sample unconnected subscription
 * and a no-op click handler.
 */
package my.beeline.hub.feature.subscription.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import my.beeline.hub.feature.subscription.api.SubscriptionItem

val subsListContentLambda = @Composable {
    // toMutableStateList runs without remember, so each recomposition builds a fresh snapshot
    // state list with the single sample item.
    val items = listOf(
        SubscriptionItem(
            soc = "Услуга№1",
            name = "FunTone",
            description = "Популярные каналы, фильмы, сериалы, шоу, концерты и мультфильмы...",
            price = " 11 990/мес",
            isConnected = false,
        ),
    ).toMutableStateList()

    SubsListContent(
        onClick = {},
        items = items,
        modifier = Modifier,
    )
}
