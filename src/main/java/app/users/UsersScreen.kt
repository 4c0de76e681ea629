/*
 * The screen collects two StateFlows from RootComponent, state and localization, as Compose state,
 * so each change recomposes the screen. Every user action goes back to the component: back,
 * invite, and delete for a given user. The screen keeps no state of its own.
 */
@file:JvmName("UsersScreenKt")

package app.users

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.icons.CrossDefaultOutlinedIcon
import app.designsystem.navbar.BackButton
import app.designsystem.navbar.InitiumTopAppBar
import app.designsystem.text.Text
import app.seb.root.RootComponent
import designsystem.buttons.InitiumIconButton
import designsystem.icon.Icon
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import theme.AppTheme

/**
 * The SEB members screen: the app bar, the title with the member count, one row per member with
 * a delete button, and the invite button while the state enables it.
 */
@Composable
fun usersScreen(component: RootComponent, modifier: Modifier?) {
    // state decides which parts appear: the invite button, the count text, the loader and the user
    // rows.
    val state by component.state.collectAsState()
    val localization by component.localization.collectAsState()
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = { appBarLayout(component) },
        bottomBar = {
            if (state.isInviteButtonEnabled) {
                // When invites are disabled, no button is composed and the bottom bar slot stays
                // empty. The click lambda is remembered per component, so recompositions reuse one
                // instance.
                InitiumStandardButton(
                    text = localization.inviteBtnText,
                    onClick = remember(component) { { component.onInviteClick() } },
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                )
            }
        },
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues).padding(horizontal = 16.dp)) {
            // A null userAmountText shows no count. While loading, the spinner sits under the
            // header and the existing rows stay visible.
            item {
                Text(localization.title)
                state.userAmountText?.let { Text(it, color = AppTheme.colors.label.tretiary) }
                if (state.isLoading) CircularProgressIndicator()
            }
            // A null users list is treated as empty, which leaves only the header item.
            items(state.users.orEmpty()) { user ->
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text all the width the delete button leaves, which
                    // pushes the button to the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(user.nickname)
                        Text(user.phoneNumber, color = AppTheme.colors.label.tretiary)
                    }
                    // The delete lambda is remembered per component and user, so each row keeps
                    // its own, and a changed user gets a new one.
                    InitiumIconButton(onClick = remember(component, user) { { component.onDeleteClick(user) } }) {
                        Icon(
                            contentDescription = null,
                            painter = CrossDefaultOutlinedIcon.getCrossDefaultOutlined(currentComposer, 0),
                            tint = AppTheme.colors.label.tretiary,
                        )
                    }
                }
            }
        }
    }
}

/** The users screen's app bar: its title and a back button. */
@Composable
fun appBarLayout(component: RootComponent) {
    // localization is collected again here rather than passed in, so appBarLayout needs only the
    // component.
    val localization by component.localization.collectAsState()
    InitiumTopAppBar(
        title = { Text(localization.appBarText) },
        navigationIcon = { BackButton(remember(component) { { component.onBackClick() } }) },
    )
}
