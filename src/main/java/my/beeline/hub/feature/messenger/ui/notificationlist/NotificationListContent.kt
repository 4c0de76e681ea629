/*
 * Shows a notification list screen driven by a component. The component's state flow is collected
 * here and drives three things: an optional top bar, the list column and a pull-to-refresh
 * indicator. User gestures go back to the component as onRefresh and onClick calls. This
 * composable only reads state and reports events; a preview renders it with a fixed, inert
 * component.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.api.notificationlist.NotificationListComponent
import my.beeline.hub.feature.messenger.api.notificationlist.model.NotificationItem
import my.beeline.hub.feature.messenger.ui.notificationlist.component.NotificationListColumn

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationListContent(
    component: NotificationListComponent,
    showTopBar: Boolean,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED, so updates made while the screen is
    // stopped appear only on return; each new State triggers recomposition.
    val state by component.state.collectAsStateWithLifecycle()
    // A swipe calls component.onRefresh, but the spinner stays visible as long as
    // state.isRefreshing is true, so the component must reset that flag or the indicator never
    // hides.
    val pullTorefreshState = rememberPullRefreshState(state.isRefreshing, component::onRefresh)

    Scaffold(
        modifier = modifier,
        topBar = {
            if (showTopBar) {
                // The title is built from the whole state by NotificationListTopBar, so title
                // changes in State show up here on the next recomposition.
                InitiumTopAppBar(
                    title = {
                        NotificationListTopBar(state)
                    },
                    elevation = 12.dp,
                )
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pullRefresh(pullTorefreshState)
                .background(InitiumTheme.colors.backgroundColors.secondary)
        ) {
            // The column sits inside the pullRefresh Box, so its scroll gestures travel through
            // nested scrolling to the refresh state.
            NotificationListColumn(
                state = state,
                onClick = component::onClick,
            )

            // Drawn after the column so it overlays the list, pinned to the top centre of the Box.
            PullRefreshIndicator(state.isRefreshing, pullTorefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

@Preview
@Composable
private fun Preview() {
    InitiumTheme {
        NotificationListContent(
            component = object : NotificationListComponent {
                // Preview state has no categories and is not refreshing, and the callbacks below
                // do nothing, so pulls and taps have no effect here.
                override val state: StateFlow<NotificationListComponent.State> = MutableStateFlow(
                    value = NotificationListComponent.State(
                        title = "Уведомления",
                        categories = emptyList(),
                        isRefreshing = false,
                    )
                )

                override fun onRefresh() {
                }

                override fun onClick(notificationItem: NotificationItem) {

                }
            },
            showTopBar = true,
        )
    }
}
