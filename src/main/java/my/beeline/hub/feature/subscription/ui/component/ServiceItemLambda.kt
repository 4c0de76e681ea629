/*
 * Holds a composable lambda that draws three ServiceItem rows from fixed sample SubscriptionItem
 * data, stacked 8dp apart on the secondary background with 16dp padding. Every row fills the width
 * and has a no-op click handler.
 */
package my.beeline.hub.feature.subscription.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.subscription.api.SubscriptionItem

/**
 * As a val of composable lambda type, it can be passed wherever a composable with no parameters is
 * expected, and it is invoked rather than called by name.
 */
val serviceItemLambda = @Composable {
    Column(
        modifier = Modifier
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The first two rows use identical data, so the lambda shows how repeated items stack.
        ServiceItem(
            content = SubscriptionItem(
                soc = "Услуга№1",
                name = "FunTone",
                description = "Популярные каналы, фильмы, сериалы, шоу, концерты и мультфильмы...",
                price = "11 990/мес",
                isConnected = false,
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = {},
        )
        ServiceItem(
            content = SubscriptionItem(
                soc = "Услуга№1",
                name = "FunTone",
                description = "Популярные каналы, фильмы, сериалы, шоу, концерты и мультфильмы...",
                price = "11 990/мес",
                isConnected = false,
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = {},
        )
        // The third row matches the first two except for an empty price, which covers that case in
        // ServiceItem.
        ServiceItem(
            content = SubscriptionItem(
                soc = "Услуга№1",
                name = "FunTone",
                description = "Популярные каналы, фильмы, сериалы, шоу, концерты и мультфильмы...",
                price = "",
                isConnected = false,
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = {},
        )
    }
}
