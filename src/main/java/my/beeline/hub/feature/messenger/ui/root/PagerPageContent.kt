/*
 * Builds the content of one messenger pager page by looking up that page's type in the page list.
 * A chat-list page collects the chat list state and starts its message listener once. It refreshes
 * the list whenever the host lifecycle resumes while the page is composed, then passes state and
 * callbacks to ChatsListScreen. A notification-list page is drawn by the provider with its
 * component and enabled set to false. Pages, component and provider are fixed at construction, so
 * a new page list needs a new instance.
 */
package my.beeline.hub.feature.messenger.ui.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.feature.messenger.api.NotificationListContentProvider
import my.beeline.hub.feature.messenger.ui.chatlist.ChatsListScreen
import my.beeline.hub.feature.messenger.ui.root.di.MessengerComponent

class PagerPageContent(
    private val pages: List<MessengerComponent.State.Page>,
    private val component: MessengerComponent,
    private val provider: NotificationListContentProvider,
) {
    @Composable
    fun PagerScope.Page(page: Int) {
        // An index outside pages throws IndexOutOfBoundsException, and any type other than the two
        // handled draws nothing.
        when (pages[page].type) {
            MessengerComponent.State.Page.Type.CHAT_LIST -> {
                val chatListComponent = component.chatListComponent
                val chatListState = chatListComponent.state.collectAsStateWithLifecycle()
                // Once as the page shows: a message that arrives while the list is shown joins it.
                LaunchedEffect(Unit) { chatListComponent.setupMessageListener() }
                val owner = LocalLifecycleOwner.current
                // rememberUpdatedState lets the observer call the latest lambdas without being
                // registered again when they change.
                val onResume by rememberUpdatedState { chatListComponent.refresh() }
                // ON_PAUSE runs this empty lambda, so pausing does not affect the list.
                val onPause by rememberUpdatedState {}
                // Forwards lifecycle events of the host to the chat list while the page is shown.
                DisposableEffect(owner) {
                    val observer = LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> onResume()
                            Lifecycle.Event.ON_PAUSE -> onPause()
                            else -> Unit
                        }
                    }
                    // A lifecycle that is already resumed sends ON_RESUME to a new observer at
                    // once, so the list also refreshes when the page first appears.
                    owner.lifecycle.addObserver(observer)
                    // Removing the observer on dispose stops refreshes once the page leaves
                    // composition or the owner changes.
                    onDispose {
                        owner.lifecycle.removeObserver(observer)
                    }
                }
                // The onRefresh callback and the resume observer both end in the same refresh
                // call.
                ChatsListScreen(
                    state = chatListState.value,
                    onItemClick = chatListComponent::onChatClick,
                    onRefresh = { chatListComponent.refresh() },
                    modifier = Modifier.fillMaxSize(),
                )
            }

            MessengerComponent.State.Page.Type.NOTIFICATION_LIST -> {
                val notificationListComponent = component.notificationListComponent
                provider.Content(
                    component = notificationListComponent,
                    enabled = false,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            else -> Unit
        }
    }
}
