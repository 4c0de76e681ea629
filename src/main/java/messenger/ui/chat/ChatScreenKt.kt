/*
 * Builds a chat screen: a modal bottom sheet wraps a scaffold whose body is a column that shows
 * the message history above a bottom input bar. The message list receives the sheet state and
 * reports a long-pressed message through onMessageLongClick, which stores it in selectedMessage.
 * The sheet's copy and reply actions read that stored message and pass its text or id to the
 * caller's callbacks. Each action then hides the sheet in a composition-scoped coroutine. The
 * content picks a loading shimmer, the list, a bot placeholder or an empty-state text from the
 * chat state, and the list and input share one LazyListState so either can scroll it.
 */
package messenger.ui.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.messenger.chat.ChatContract
import app.popup.ModalSheetState
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import bottomsheet.InitiumModalBottomSheet
import chat.component.MessageInputComponent
import chat.component.MessageShimmer
import chat.component.MessagesListComponent
import chat.component.chatBotPlaceholder
import chat.component.messagesNotFoundComponent
import insets.safePadding
import kotlinx.coroutines.launch
import localization.Translator
import modifiers.thenIf
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.data.model.Message
import org.koin.compose.koinInject
import scaffold.Scaffold
import shimmer.rememberShimmerState
import shimmer.shimmer
import theme.AppTheme
import ui.divider.Divider
import designsystem.icon.Icon

/**
 * Holds no chat data itself; every change to messages, replies or sending goes out through the
 * callback parameters or the ChatContract component.
 */
@Composable
fun ChatScreen(
    component: ChatContract,
    state: ChatContract.ChatState,
    onBackClick: () -> Unit,
    onCopyClick: (String) -> Unit,
    onReply: (String) -> Unit,
    onCancelReply: () -> Unit,
    onProfileClick: () -> Unit,
    onSend: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    translator: Translator = koinInject(),
) {
    // The sheet starts hidden, so nothing covers the chat until the message list changes this
    // shared state.
    val modalBottomSheetState = rememberModalSheetState(initialValue = ModalSheetValue.Hidden)
    // Message the actions sheet was opened for
    var selectedMessage by remember { mutableStateOf<Message?>(null) }
    val uiScope = rememberCoroutineScope()
    // hide() suspends, so each call launches a new coroutine in uiScope, which is cancelled when
    // this composable leaves composition. rememberUpdatedState keeps the sheet lambdas calling the
    // latest version of this closure.
    val hideSheet by rememberUpdatedState { uiScope.launch { modalBottomSheetState.hide() } }
    // If no message has been stored yet, selectedMessage is null, so the copy or reply callback is
    // skipped but the sheet still hides.
    InitiumModalBottomSheet(
        sheetContent = {
            BlockedUserNotice(
                translator = translator,
                onCopyClick = {
                    selectedMessage?.let { onCopyClick(it.text) }
                    hideSheet()
                },
                onReply = {
                    selectedMessage?.let { onReply(it.id) }
                    hideSheet()
                },
            )
        },
        modifier = modifier,
        sheetState = modalBottomSheetState,
    ) {
        // The scaffold's innerPadding is applied to the content below so it does not sit under the
        // top bar.
        Scaffold(
            modifier = Modifier.safePadding(),
            topBar = {
                ChatTopBar(state, onProfileClick, component, onBackClick)
            },
        ) { innerPadding ->
            ChatScreenContent(
                chatComponent = component,
                state = state,
                modalSheetState = modalBottomSheetState,
                onSend = onSend,
                onCancelReply = onCancelReply,
                onMessageLongClick = { selectedMessage = it },
                modifier = Modifier.padding(innerPadding),
            )
        }
    }
}

@Composable
fun ChatScreenContent(
    chatComponent: ChatContract,
    state: ChatContract.ChatState,
    modalSheetState: ModalSheetState,
    onSend: (String, String) -> Unit,
    onCancelReply: () -> Unit,
    onMessageLongClick: (Message) -> Unit,
    modifier: Modifier,
) {
    // This list state is remembered here and handed both to the list and to the input, so a send
    // can scroll the same list.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = modifier.safePadding()) {
        Divider(thickness = 1.dp, color = InitiumTheme.colors.border.divider)
        val partner = state.partner
        // Recomputed whenever the state object changes; a null partner counts as not blocked.
        val isBlocked = remember(state) { partner != null && partner.isBlocked }
        AnimatedVisibility(visible = isBlocked) {
            BlockedContactBanner(chatComponent)
        }
        // Loading is checked first, so the shimmer shows even if older messages are already
        // present.
        if (state.isLoading) {
            // Placeholder bubbles while the history loads
            Column(
                modifier = Modifier
                    .shimmer(rememberShimmerState(), true)
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.End,
            ) {
                // Shows a fixed set of twelve placeholder bubbles, aligned to the end, filling the
                // weighted space.
                repeat(12) { MessageShimmer() }
            }
        } else if (!state.messages.isNullOrEmpty()) {
            // Taken only when messages is neither null nor empty; an empty list falls through to
            // the placeholders below.
            MessagesListComponent(
                state.messages,
                modalSheetState,
                listState,
                onMessageLongClick,
                { message ->
                    val index = state.messages?.indexOf(message) ?: -1
                    // indexOf gives -1 when the message is not in the current list, and a null
                    // list also maps to -1, so no scroll is started; a message at position 5
                    // scrolls the list to item 5.
                    if (index >= 0) {
                        coroutineScope.launch { listState.animateScrollToItem(index) }
                    }
                },
                Modifier.weight(1f),
            )
        } else if (chatComponent.isAiChatBot) {
            // Reached only with no messages and a bot chat; text chosen in the placeholder is sent
            // straight through the component, not through onSend.
            chatBotPlaceholder(state, Modifier.weight(1f)) { chatComponent.sendMessage(it) }
        } else {
            // Any other chat with no messages shows a translated empty-state text in the remaining
            // space.
            messagesNotFoundComponent(
                chatComponent.translate("messenger.chat.empty.view.text"),
                Modifier.weight(1f),
            )
        }
        // The bottom bar has rounded top corners of 12dp, and the clip is applied before the
        // background so the fill follows that shape.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp))
                .background(AppTheme.colors.surface.level1.background, RectangleShape)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When the partner has blocked this user, the input is replaced entirely by an icon
            // and a translated notice.
            if (partner != null && partner.isBlockMe) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        contentDescription = null,
                        painter = painterResource(R.drawable.ic_block),
                        tint = AppTheme.colors.text.label,
                    )
                    Text(
                        text = chatComponent.translate("messenger.chat.user.blocked.me.text"),
                        color = AppTheme.colors.text.label,
                        style = AppTheme.typography.body,
                    )
                }
            } else {
                // Input is dimmed while either side has blocked the other
                val isInputDisabled = partner != null && partner.isBlocked || partner != null && partner.isBlockMe
                // In this branch isBlockMe is false, so only partner.isBlocked dims the input to
                // half opacity; the third argument scrolls the shared list to index 0.
                MessageInputComponent(
                    state,
                    onCancelReply,
                    { coroutineScope.launch { listState.animateScrollToItem(0) } },
                    onSend,
                    Modifier
                        .fillMaxWidth()
                        .thenIf(isInputDisabled) { alpha(0.5f) },
                )
            }
        }
    }
}
