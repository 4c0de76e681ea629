/*
 * Renders the notifications screen from the view model's UI state: a scaffold with a top bar and
 * the list, followed by the action menu, the delete confirmation dialog and a full-screen progress
 * indicator, each shown only while its state flag is set. State is collected once here and handed
 * down as plain values. Every user event, such as select all, action click, dismiss or delete
 * confirm, is forwarded to the view model, whose next state drives recomposition. The top bar
 * shows a fixed title normally and a selection count in multiselect mode.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package chat.notifications.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.core.text.buildSpannedString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import designsystem.buttons.InitiumIconButton
import app.designsystem.colors.IndicatorBrush
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.navbar.InitiumTopAppBar
import app.designsystem.navbar.InitiumTopAppBarTitle
import app.designsystem.progressindicator.CircularProgressIndicator
import app.theme.AppTheme
import app.ui.surface.Surface
import notifications2.NotificationsViewModel
import notifications2.NotificationsViewModel.State as ViewState
import androidx.compose.material.Scaffold

/**
 * The default modifier turns on testTagsAsResourceId so test tags are exposed as resource ids to
 * UI automation; a caller passing its own modifier drops this unless it adds it again.
 */
@Composable
internal fun NotificationsComposeScreen(
    notificationsViewModel: NotificationsViewModel,
    onLinkNavigation: OnLinkNavigate,
    modifier: Modifier = Modifier.semantics { testTagsAsResourceId = true },
) {
    // Collection pauses while the lifecycle is below STARTED; reading uiState.value inside each
    // slot lambda lets those slots recompose on new state.
    val uiState = notificationsViewModel.uiState.collectAsStateWithLifecycle()

    Scaffold(
        modifier = modifier,
        topBar = {
            NotificationsScreenTopBar(
                notificationsViewModel = notificationsViewModel,
                uiState = uiState.value,
            )
        },
        content = { paddingValues ->
            NotificationsScreenContent(
                notificationsViewModel = notificationsViewModel,
                uiState = uiState.value,
                onLinkNavigation = onLinkNavigation,
                modifier = Modifier.padding(paddingValues),
            )
        },
    )

    // Both the flag and a non-null selectionInfo are required; the let call then unwraps
    // selectionInfo for ActionsLayout.
    if (uiState.value.isActionMenuShown && uiState.value.selectionInfo != null) {
        uiState.value.selectionInfo?.let { selectionInfo ->
            ActionsLayout(
                selectionInfo = selectionInfo,
                actionResourceProvider = notificationsViewModel.actionResourceProvider,
                onActionClick = { action, item ->
                    notificationsViewModel.onActionClick(action, item)
                },
                onDismiss = { notificationsViewModel.onActionMenuDismissed() },
            )
        }
    }

    // The dialog stays composed as long as isDeleteDialogShown is true, so closing it after
    // confirm or dismiss depends on the view model clearing that flag.
    if (uiState.value.isDeleteDialogShown) {
        deleteNotificationsDialog(
            resourceProvider = notificationsViewModel.deleteDialogResourceProvider,
            onConfirm = { notificationsViewModel.onDeleteConfirmed() },
            onDismiss = { notificationsViewModel.onDeleteDismissed() },
        )
    }

    // Full-screen progress overlay while the deletion is running
    if (uiState.value.isDeleteInProgress) {
        // This box fills the whole screen and centers a 40 dp spinner tinted with the primary text
        // color; it does not check the dialog or menu flags.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                brush = IndicatorBrush.SolidBrush(InitiumTheme.colors.textColors.primary),
            )
        }
    }
}

@Composable
internal fun NotificationsScreenContent(
    notificationsViewModel: NotificationsViewModel,
    uiState: ViewState,
    onLinkNavigation: OnLinkNavigate,
    modifier: Modifier,
) {
    // The padding from the scaffold keeps the list below the top bar.
    Surface(color = InitiumTheme.colors.backgroundColors.primary, modifier = modifier) {
        // Only selectedItemState is taken from the state here; the list gets the view model itself
        // for everything else.
        NotificationsListScreen(
            selectedItemState = uiState.selectedItemState,
            notificationsViewModel = notificationsViewModel,
            onLinkNavigation = onLinkNavigation,
        )
    }
}

@Composable
private fun NotificationsScreenTopBar(
    notificationsViewModel: NotificationsViewModel,
    uiState: ViewState,
    modifier: Modifier = Modifier,
) {
    InitiumTopAppBar(
        title = {
            InitiumTopAppBarTitle(
                title = if (uiState.isMultiselectModeOn) {
                    val sp = buildSpannedString {
                        append(uiState.selectionInfo!!.selectedIds.size.toString())
                        append(" ")
                        append(uiState.selectionInfo!!.quantityString)
                    }
                    sp
                } else {
                    stringResource(R.string.notifications_title)
                },
            )
        },
        modifier = modifier.semantics {
            // Exposes multiselect mode as the selected semantic, so tests and accessibility
            // services can tell the two title modes apart.
            selected = uiState.isMultiselectModeOn
        },
        navigationIcon = {
            NotificationsTopBarContent(
                uiState = uiState,
                notificationsViewModel = notificationsViewModel,
            )
        },
        actions = {
            if (uiState.isMultiselectModeOn) {
                // The current state is passed with the click so the view model can choose between
                // selecting and deselecting all.
                InitiumIconButton(
                    onClick = {
                        notificationsViewModel.onSelectAllClick(uiState)
                    },
                ) {
                    // When everything is already selected, the icon offers deselect all; otherwise
                    // it offers select all.
                    Image(
                        painter = if (uiState.selectionInfo!!.isAllSelected) {
                            painterResource(R.drawable.init_ic_24_deselect_all)
                        } else {
                            painterResource(R.drawable.init_ic_24_select_all)
                        },
                        contentDescription = null,
                    )
                }
            }
        },
        containerColor = AppTheme.colors().surface.lvl1.primary.color,
        contentColor = AppTheme.colors().label.primary,
        horizontalPadding = 12.dp,
    )
}
