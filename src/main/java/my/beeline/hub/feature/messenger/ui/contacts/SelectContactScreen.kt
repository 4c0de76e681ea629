/*
 * Builds the contact selection screen: a top app bar with a divider, and a body that supports
 * pull-to-refresh. The body shows a title and then either the contact content or a prompt to grant
 * contacts permission. SelectContactScreen and Content each collect component.state on their own.
 * The isRefreshing flag drives the refresh indicator, and the isLoading flag drives the crossfade.
 * All visible text comes from component.getString by key.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import android.Manifest
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import contactactions.CrossfadeContent
import contactactions.PermissionResultAction
import contactactions.RequestPermissionAction
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.R
import my.beeline.hub.feature.messenger.ui.contacts.di.ContactsComponent

val NotAvailable = Color(0xFF403965)

/**
 * The Scaffold's padding values go only to the inner Column. The refresh Box itself fills the
 * whole content area.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectContactScreen(
    component: ContactsComponent,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                // Both the title slot and the actions slot are filled by helpers that take the
                // same component.
                InitiumTopAppBar(
                    title = {
                        RechargeBankCardLinkAction(component)
                    },
                    actions = {
                        ArchiveUpdateCallback(component)
                    },
                )

                Divider(
                    color = InitiumTheme.colors.borderColors.disabled,
                    thickness = 1.dp,
                )
            }
        },
    ) { paddingValues ->
        val state = component.state.collectAsStateWithLifecycle()

        // The refreshing flag follows isRefreshing from the collected state. The pull gesture
        // calls whatever function ContentTopBar(component) returns.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = state.value.isRefreshing,
            onRefresh = ContentTopBar(component),
        )

        // pullRefresh reacts to nested scroll events from scrollable children. A pull registers
        // only when the content inside dispatches such scrolling.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
            ) {
                // The title text is looked up by key on each recomposition.
                Text(
                    text = component.getString(key = "messages.contacts.list.title"),
                    modifier = Modifier.padding(16.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = InitiumTheme.typography.subtitle1Medium,
                    lineHeight = 24.sp,
                    color = InitiumTheme.colors.textColors.primary,
                )

                // Content takes the full remaining size, minus 16dp of horizontal inset.
                Content(
                    component = component,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                )
            }

            // The indicator is placed after the Column, so it draws on top of the list. It reads
            // the same isRefreshing value as the refresh state.
            PullRefreshIndicator(
                refreshing = state.value.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * A full-width placeholder 68dp tall, with the shimmer effect always switched on.
 */
@Composable
private fun ContactsItemShimmer() {
    Spacer(
        modifier = Modifier
            .height(68.dp)
            .fillMaxWidth()
            .shimmer(true),
    )
}

/**
 * Content holds its own state subscription and tracks the READ_CONTACTS permission. Its layout
 * switches on whether that permission is granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun Content(
    component: ContactsComponent,
    modifier: Modifier = Modifier,
) {
    val state = component.state.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // After a permission request completes, the result callback receives whether the permission
    // was granted. That callback is built from the component and the current Android context.
    val permissionState = rememberPermissionState(
        permission = Manifest.permission.READ_CONTACTS,
        onPermissionResult = PermissionResultAction(component, context),
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The permission status is read again on every recomposition. Once the permission is
        // granted, the prompt is replaced by the contact content.
        if (permissionState.status.isGranted) {

            // Crossfade animates between frames whenever isLoading changes. The lambda's target
            // value is not passed on; CrossfadeContent receives the state holder and reads the
            // state itself.
            Crossfade(targetState = state.value.isLoading) {
                CrossfadeContent(state, component)
            }

        } else {
            // weight(1f) gives this Box all the leftover height in the parent Column, so the
            // prompt sits centred in that space.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(R.drawable.permission_denied),
                        contentDescription = null,
                        modifier = Modifier.size(200.dp),
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = component.getString(key = "messenger.contacts.permission.error.text"),
                        textAlign = TextAlign.Center,
                        style = InitiumTheme.typography.subtitle1.copy(
                            color = InitiumTheme.colors.textColors.primary,
                        ),
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    InitiumStandardButton(
                        text = component.getString(key = "messenger.contacts.permission.button.text"),
                        onClick = remember(permissionState) { RequestPermissionAction(permissionState) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = InitiumButtonDefaults.Colors.secondary(),
                    )
                }
            }
        }
    }
}

/**
 * Renders only an empty InitiumTheme scope.
 */
@Composable
private fun Preview() {
    InitiumTheme {
    }
}
