/*
 * Renders the messenger's chat list from a ChatsListComponent.State and keeps no state of its own:
 * isLoading drives both the pull-refresh state and its indicator, and each entry of state.list
 * becomes a clickable RecentChatRow. Clicks and refresh requests go straight out through
 * onItemClick and onRefresh. The caller must update isLoading and list for the spinner to stop and
 * the rows to change.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.data.model.MessengerContact
import my.beeline.hub.feature.messenger.ui.chat.component.MessengerAvatar
import my.beeline.hub.feature.messenger.ui.chatlist.di.ChatsListComponent

/**
 * The chat list page of the messenger: one row a chat (avatar, name, last message, unread count);
 * pulling the list down asks for a refresh, and the indicator spins while the list loads.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChatsListScreen(
    state: ChatsListComponent.State,
    onItemClick: (MessengerContact) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Bound to state.isLoading, so the spinner also shows for loads the user did not start.
    val refreshState = rememberPullRefreshState(refreshing = state.isLoading, onRefresh = onRefresh)
    Box(modifier = modifier.pullRefresh(refreshState)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A null list shows no rows; rows have no keys, so they are matched to contacts by
            // position.
            items(state.list.orEmpty()) { contact ->
                RecentChatRow(contact = contact, onClick = { onItemClick(contact) })
            }
        }
        // Placed after the list so it is drawn above it, at the top centre.
        PullRefreshIndicator(
            refreshing = state.isLoading,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

@Composable
private fun RecentChatRow(contact: MessengerContact, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        MessengerAvatar(fullName = contact.fullName)
        // weight(1f) gives the texts the width the avatar and badge leave, so long text ends in an
        // ellipsis instead of pushing the badge out.
        Column(modifier = Modifier.weight(1f)) {
            // Trimmed here only; the avatar still gets the untrimmed fullName.
            Text(
                text = contact.fullName.trim(),
                style = InitiumTheme.typography.body1Medium,
                color = InitiumTheme.colors.textColors.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A null last message leaves the name alone in the row.
            contact.text?.let {
                Text(
                    text = it,
                    style = InitiumTheme.typography.body2,
                    color = InitiumTheme.colors.textColors.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // A null count counts as zero, and only a positive count draws the badge: 3 shows as "3"
        // on an accent circle, while 0 or null shows nothing.
        val unread = contact.unreadNotifications ?: 0
        if (unread > 0) {
            Text(
                text = unread.toString(),
                style = InitiumTheme.typography.caption,
                color = InitiumTheme.colors.textColors.onAccent,
                modifier = Modifier
                    .background(InitiumTheme.colors.primaryAccentColor, CircleShape)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
            )
        }
    }
}
