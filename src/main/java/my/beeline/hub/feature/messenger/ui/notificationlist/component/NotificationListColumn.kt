/*
 * Renders a notification list state as either an empty placeholder or a scrolling column of rows,
 * cross-fading between the two when emptiness changes. Each NotificationItem variant maps to a
 * row: categories and online chats both become NotificationCategoryContent cards wired to the
 * caller's onClick, while loading entries become shimmer placeholders.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist.component

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.api.notificationlist.NotificationListComponent
import my.beeline.hub.feature.messenger.api.notificationlist.model.NotificationItem

@Composable
internal fun NotificationListColumn(
    state: NotificationListComponent.State,
    onClick: (NotificationItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null list and an empty list both count as empty, so either one shows the placeholder.
    val isEmpty = state.categories.isNullOrEmpty()
    // Crossfade is keyed on the boolean, so it animates only when the list switches between empty
    // and non-empty, not on every content change.
    Crossfade(isEmpty) {
        if (it) {
            NotificationNotFoundComponent(
                keyString = "messages.notification.emptyPlacholder.description",
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // The caller's modifier is applied only to the list; the placeholder builds its own
            // from a fresh Modifier.
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The property is still nullable here, so orEmpty is needed. For categories, an
                // unread count of 0 or less gives a null badge string, while 3 gives "3". Online
                // chats pass only a title and text.
                items(state.categories.orEmpty()) { item ->
                    when (item) {
                        is NotificationItem.Category -> NotificationCategoryContent(
                            item = NotificationCategoryState(
                                title = item.title,
                                text = item.text,
                                imageUrl = item.imageUrl,
                                lastNotificationDate = item.lastNotificationDate,
                                unreadNotificationsString = item.unreadNotifications
                                    .takeIf { it > 0 }
                                    ?.toString()
                            ),
                            onClick = { onClick(item) }
                        )

                        is NotificationItem.Loading -> MessagesItemShimmer()
                        is NotificationItem.OnlineChat -> NotificationCategoryContent(
                            item = NotificationCategoryState(
                                title = item.title,
                                text = item.text
                            ),
                            onClick = { onClick(item) }
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun NotificationListColumnPreview() {
    InitiumTheme {
        // An empty categories list makes isEmpty true, so this preview shows the placeholder
        // branch.
        NotificationListColumn(
            state = NotificationListComponent.State(title = "", categories = emptyList()),
            onClick = {}
        )
    }
}
