/*
 * Shows a chat conversation inside a modal bottom sheet that offers copy and reply actions for a
 * chosen message. ChatScreen owns the sheet state and remembers the chosen message.
 * ChatScreenContent reports each selection back through onMessageSelected and passes the sheet
 * state down to MessagesListComponent. The content shows either loading shimmers, an empty view or
 * the message list. Below that is a bottom row with either a "partner blocked you" notice or the
 * message input. Each sheet action reads the stored message, calls its callback and then hides the
 * sheet from a coroutine.
 */
package my.beeline.hub.feature.messenger.ui.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import my.beeline.hub.compose.fragment.applyIf
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.R
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.feature.messenger.ui.chat.component.MessageInput
import my.beeline.hub.feature.messenger.ui.chat.component.MessageShimmer
import my.beeline.hub.feature.messenger.ui.chat.component.MessagesListComponent
import my.beeline.hub.feature.messenger.ui.chat.component.MessagesNotFoundComponent
import my.beeline.hub.feature.messenger.ui.chat.di.ChatComponent
import my.beeline.hub.localization.LocalizationManager
import org.koin.compose.koinInject

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChatScreen(
    component: ChatComponent,
    state: ChatComponent.State,
    onBackClick: () -> Unit,
    onCopyClick: (String) -> Unit,
    onReply: (String) -> Unit,
    onCancelReply: () -> Unit,
    onProfileClick: () -> Unit,
    onSend: (text: String, replyMessageId: String?) -> Unit,
    modifier: Modifier = Modifier,
    manager: LocalizationManager = koinInject(),
) {
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Holds the last message reported by the list, and both sheet actions read it. While it is
    // null, either action only closes the sheet.
    var replyMessageApplied by remember {
        mutableStateOf<Message?>(value = null)
    }
    val scope = rememberCoroutineScope()
    // rememberUpdatedState gives the sheet lambdas one stable reference. Hiding runs through the
    // scope because hide() suspends and cannot be called from a click lambda directly.
    val dismissSheet by rememberUpdatedState {
        scope.launch {
            bottomSheetState.hide()
        }
    }

    val localizationManager = manager

    InitiumModalBottomSheet(
        state = bottomSheetState,
        sheetContent = {
            MessengerChatOptionsDialog(
                {
                    // Copy hands over only the message text, so a message whose text is null
                    // copies nothing but still closes the sheet.
                    replyMessageApplied?.text?.let { onCopyClick(it) }
                    dismissSheet()
                },
                {
                    // Reply passes the message id rather than the text. The reply preview and the
                    // id later given to onSend come from the state, not from this lambda.
                    replyMessageApplied?.let { onReply(it.id) }
                    dismissSheet()
                },
                manager = localizationManager,
            )
        },
        modifier = modifier
    ) {
        // The Scaffold's padding values go into the content modifier so the content starts below
        // the top bar.
        Scaffold(
            modifier = Modifier.imePadding(),
            topBar = {
                ChatTopBar(state, onProfileClick, onBackClick)
            },
            content = { paddingValues ->
                ChatScreenContent(
                    component = component,
                    state = state,
                    modalBottomSheetState = bottomSheetState,
                    onSend,
                    onCancelReply,
                    { replyMessageApplied = it },
                    Modifier.padding(paddingValues),
                    localizationManager
                )
            }
        )
    }
}

/**
 * Lays out, top to bottom, a divider, an optional blocked banner, the message area weighted to
 * fill the free height, and the input row.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ChatScreenContent(
    component: ChatComponent,
    state: ChatComponent.State,
    modalBottomSheetState: ModalBottomSheetState,
    onSend: (text: String, replyMessageId: String?) -> Unit,
    onCancelReply: () -> Unit,
    onMessageSelected: (Message) -> Unit,
    decorated: Modifier = Modifier,
    manager: LocalizationManager = koinInject(),
) {
    val messageListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = decorated
            .imePadding(), verticalArrangement = Arrangement.Top
    ) {
        Divider(
            color = InitiumTheme.colors.borderColors.disabled,
            thickness = 1.dp
        )
        // Keyed on state, so the flag is recomputed whenever a new state object arrives. A null
        // partner counts as not blocked.
        val isBlockedUser = remember(state) { state.partner?.isBlocked == true }
        val isBlockedMe = remember(state) { state.partner?.isBlockMe == true }
        // The banner animates in and out when the user has blocked the partner. Messages stay
        // visible while it shows.
        AnimatedVisibility(visible = isBlockedUser) {
            BlockedBannerContent(component.getString(LocKey.MESSENGER_CONTACT_DETAILS_ISBLOCKED_BANNER_TEXT))
        }

        // Loading wins over any messages already in the state. Twelve shimmer rows fill a
        // scrollable column, and weight(1f) keeps the input row pinned to the bottom.
        if (state.isLoading) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.End
            ) {
                repeat(12) {
                    MessageShimmer()
                }
            }
        } else {
            // A null list and an empty list both lead to the empty view, which also takes
            // weight(1f) so the layout height stays the same.
            if (state.messages.isNullOrEmpty()) {
                MessagesNotFoundComponent(
                    keyString = "messenger.chat.empty.view.text",
                    modifier = Modifier.weight(1f),
                    manager = manager
                )

            } else {
                // The list gets the sheet state and the selection callback, so choosing a message
                // both records it here and can open the sheet. The last lambda animates the list
                // back to index 0.
                MessagesListComponent(
                    state.messages,
                    modalBottomSheetState,
                    messageListState,
                    onMessageSelected,
                    { coroutineScope.launch { messageListState.animateScrollToItem(0) } },
                    Modifier.weight(1f)
                )
            }
        }

        // The clip comes before the background, so the secondary background follows the rounded
        // top corners.
        Row(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp))
                .background(InitiumTheme.colors.backgroundColors.secondary)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // When the partner has blocked the user, the input is replaced by this notice, so no
            // message can be sent.
            if (state.partner?.isBlockMe == true) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_user_block),
                        contentDescription = null,
                        tint = InitiumTheme.colors.textColors.secondary
                    )

                    Text(
                        component.getString("messenger.chat.user.blocked.me.text"),
                        style = InitiumTheme.typography.subtitle2.copy(
                            color = InitiumTheme.colors.textColors.secondary
                        )
                    )
                }


            } else {
                // The input shares the same scroll-to-index-0 action as the list. In this branch
                // isBlockMe is already false, so only isBlocked can dim the input to half alpha.
                // The input stays usable while dimmed.
                MessageInput(
                    state,
                    onCancelReply,
                    { coroutineScope.launch { messageListState.animateScrollToItem(0) } },
                    onSend,
                    Modifier
                        .fillMaxWidth()
                        .applyIf(state.partner?.isBlocked == true || state.partner?.isBlockMe == true) { alpha(0.5f) }
                )
            }

        }


    }


}

@Composable
@Preview
private fun Preview() {
    InitiumTheme {
    }
}
