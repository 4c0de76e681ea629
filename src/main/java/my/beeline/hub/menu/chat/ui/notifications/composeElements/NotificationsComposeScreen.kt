/*
 * Renders the notifications screen from the view model's state flow, with a scaffold holding a top
 * bar and the notification list. The top bar swaps between a normal mode and a sharing mode
 * according to state. After the scaffold, the action menu, the delete confirmation dialog and a
 * progress spinner are composed according to state flags. Every user event goes to a view model
 * method, and the screen recomposes when the view model publishes new state.
 */
package my.beeline.hub.menu.chat.ui.notifications.composeElements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.api.model.notifications.ActionsType
import my.beeline.hub.menu.chat.ui.notifications.NotificationsViewModel

@Composable
fun NotificationsComposeScreen(
    notificationsViewModel: NotificationsViewModel,
    onLinkNavigation: (infoCardId: Long, color: String?) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Collection pauses when the lifecycle falls below STARTED, the library's default, so state
    // changes are not applied to a hidden screen.
    val notificationsState = notificationsViewModel.flow.collectAsStateWithLifecycle()


    Scaffold(
        modifier = modifier,
        topBar = {
            NotificationsScreenTopBar(
                notificationsViewModel,
                notificationsState.value,
            )
        },
        content = { paddingValues ->
            NotificationsScreenContent(
                model = notificationsViewModel,
                state = notificationsState.value,
                onLinkNavigation = onLinkNavigation,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
            )
        },
    )

    // Both checks are needed: the flag alone could be set with no selection. The `also` gives a
    // non-null local, because a State's value cannot be smart-cast.
    if (notificationsState.value.isActionMenuShown &&
            notificationsState.value.selectionInfo != null) {
        notificationsState.value.selectionInfo?.also { selectionInfo ->
            ActionsLayout(
                selectionInfo = selectionInfo,
                actions = notificationsViewModel.notificationActionsList,
                onActionClick = { type, notification ->
                    when (type) {
                        ActionsType.SHARE -> notificationsViewModel.onShareActionClick(notification)
                        ActionsType.COPY -> notificationsViewModel.onCopyActionClick(notification)
                        // Delete removes nothing here; it hands the notification to multiselect.
                        // Actual removal happens later through the dialog's delete button.
                        ActionsType.DELETE -> notificationsViewModel.onMultiselectCall(notification)
                    }
                },
                onBackPressed = {
                    notificationsViewModel.onBackPressedAction()
                }
            )
        }
    }

    // Dismissing passes false to close the dialog, while the delete button asks the view model to
    // run the deletion.
    if (notificationsState.value.isDeleteDialogShown) {
        DeleteNotificationsDialog(
            deleteDialogTexts = notificationsViewModel.deleteDialogTexts,
            onDismissRequest = {
                notificationsViewModel.onDeleteDialogCall(false)
            },
            onDeleteClick = {
                notificationsViewModel.onDeleteNotifications()
            }
        )
    }

    // Composed after the scaffold and the overlays, so the spinner is drawn above them, centred in
    // a full-size box while deletion runs.
    if (notificationsState.value.isDeleteInProgress) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = InitiumTheme.colors.textColors.primary
            )
        }
    }
}

@Composable
private fun NotificationsScreenTopBar(
    notificationsViewModel: NotificationsViewModel,
    state: NotificationsViewModel.State,
    modifier: Modifier = Modifier,
) {
    InitiumTopAppBar(
        modifier = modifier,
        leftCompose = {
            AnimatedVisibility(!state.showToolbarSharing) {
                TopBarBackButton()
            }
            AnimatedVisibility(state.showToolbarSharing) {
                // Closing sharing first runs the normal back action and then the forward go-back
                // action, in that order.
                IconButton(onClick = {
                    notificationsViewModel.onBackPressedAction()
                    notificationsViewModel.onGoBackActionForward()
                }) {
                    Icon(Icons.Filled.Close, contentDescription = "close sharing")
                }
            }
        },
        centerCompose = {
            AnimatedVisibility(!state.showToolbarSharing) {
                TopBarTitle(
                    title = NotificationsRes.Share_Notification_Toolbar_Text,
                    textAlign = TextAlign.Start
                )
            }
            AnimatedVisibility(state.showToolbarSharing) {
                // The title is resolved from state on each recomposition, so it follows whatever
                // text the view model sets.
                StateSharingTitle(state.titleText.asString())
            }
        },
        rightCompose = {
            Row {
                if (state.showToolbarSharing) {
                    // When the state has no nextButton type, AUTHORIZATION_NEXT is used. The
                    // button is enabled only while isShareEnable is true.
                    FilledButton(
                        modifier = Modifier.size(
                            InitiumTheme.dimensions.containerBigHeight,
                            InitiumTheme.dimensions.containerMiniHeight
                        ),
                        type = state.nextButton ?: ButtonItemType.AUTHORIZATION_NEXT,
                        enable = state.isShareEnable,
                        onClick = { notificationsViewModel.onNextButtonAction() }
                    )
                    // The spacer exists only in sharing mode, to keep the button off the edge.
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        },
        backgroundColor = InitiumTheme.colors.background,
        contentColor = InitiumTheme.colors.textColors.primary,
        elevation = 12.dp,
    )
}

@Composable
private fun NotificationsScreenContent(
    model: NotificationsViewModel,
    state: NotificationsViewModel.State,
    onLinkNavigation: (infoCardId: Long, color: String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        color = InitiumTheme.colors.bottomSheetBackground,
    ) {

        // The list comes from the view model's notificationsList property rather than from the
        // collected state, so this call does not read the state snapshot.
        NotificationsListLayout(
            notificationsList = model.notificationsList,
            onNotificationClick = {
                model.onNotificationClick(it)
            },
            onLongTapCall = {
                model.onLongTapCall(it)
            },
            onInfoCardClick = {
                when (it.key) {
                    // Cards keyed InfoCardControlSystemKey are ignored, and any other card
                    // navigates with its id, passing its key as the color argument.
                    InfoCardControlSystemKey -> Unit
                    else -> onLinkNavigation.invoke(it.id, it.key)
                }
            }
        )
    }

}
