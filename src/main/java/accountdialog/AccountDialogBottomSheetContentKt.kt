/*
 * Builds the Compose pieces of an accounts bottom sheet: a rounded, scrollable list shell, a title
 * row with a close button, and two row layouts for single accounts. The list body comes from
 * AccountsLazyColumnContent, and every click callback is passed to it unchanged. Both row layouts
 * run the raw account string through AccountVisualTransformation and show only the resulting text
 * above a one-line secondary caption.
 */
@file:JvmName("AccountDialogBottomSheetContentKt")

package accountdialog

import accountdialog.AccountsDialogBottomSheet.AccountDialogLocalization
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import designsystem.buttons.InitiumIconButton
import designsystem.icon.Icon as InitiumIcon
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.model.WeldeTecAccountState
import my.beeline.hub.feature.header.api.model.MultiAccountState
import my.beeline.hub.feature.header.domain.HeaderGetAccountUseCase.AccountVisualTransformation

/**
 * Every callback defaults to a no-op, so callers supply only the actions they handle. The
 * localization is handed to the content builder under the parameter name state.
 */
@Composable
internal fun AccountsDialogContent(
    accountsState: HeaderComponent.AccountsState,
    localization: AccountDialogLocalization,
    modifier: Modifier = Modifier,
    onFixedAccountClick: (Int) -> Unit = {},
    onSelectMultiAccount: (Int) -> Unit = {},
    onAddMultiAccount: () -> Unit = {},
    onSelectFixedAccount: (MultiAccountState) -> Unit = {},
    onAddAccount: () -> Unit = {},
    onLogout: () -> Unit = {},
) {
    // Modifier order matters here: clip comes before background, so the secondary colour fills
    // only the shape with rounded top corners. Padding comes last, so the 8dp vertical gap sits
    // inside the coloured area. The nested-scroll interop connection lets this list's scrolling
    // cooperate with a View-based scrolling parent.
    LazyColumn(
        modifier = modifier
            .clip(
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                ),
            )
            .background(
                color = InitiumTheme.colors.backgroundColors.secondary,
                shape = RectangleShape,
            )
            .fillMaxWidth()
            .nestedScroll(connection = rememberNestedScrollInteropConnection())
            .padding(
                vertical = 8.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = AccountsLazyColumnContent(
            state = localization,
            accountsState = accountsState,
            onFixedAccountClick = onFixedAccountClick,
            onSelectMultiAccount = onSelectMultiAccount,
            onAddMultiAccount = onAddMultiAccount,
            onSelectFixedAccount = onSelectFixedAccount,
            onAddAccount = onAddAccount,
            onLogout = onLogout,
        ),
    )
}

/**
 * Lays out a single row with the title on the left and a close icon button on the right that calls
 * onClose.
 */
@Composable
internal fun AccountsDialogTitle(
    modifier: Modifier,
    title: String,
    onClose: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier,
    ) {
        // Weight 1f gives the title all width not taken by the button, which pushes the button to
        // the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.h4,
        )
        // The 12dp x offset moves the button right when it is drawn without changing the space the
        // row measures for it. The icon has no content description.
        InitiumIconButton(
            onClick = onClose,
            modifier = Modifier.offset(x = 12.dp),
            content = {
                InitiumIcon(
                    contentDescription = null,
                    painter = painterResource(R.drawable.ic_x_lg_outline),
                )
            },
        )
    }
}

/**
 * Shows one account as two stacked lines: the transformed account text and its address.
 */
@Composable
internal fun WeldeTecAccountField(
    state: WeldeTecAccountState,
    modifier: Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // remember keeps a single transformer instance across recompositions instead of building a
        // new one each time.
        val textTransformer = remember {
            AccountVisualTransformation()
        }
        // Only the transformed text is read; the offset mapping that filter also returns is
        // ignored.
        val nameTransformed = textTransformer.filter(AnnotatedString(state.account))
        Text(
            text = nameTransformed.text.text,
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.subtitle1Medium,
        )
        // A long address is cut to one line and ends with an ellipsis.
        Text(
            text = state.address,
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Lays out the account text and user name on the left; for accounts that are not the group's main
 * one, a trash icon appears on the right.
 */
@Composable
internal fun MultiAccountField(
    state: MultiAccountState,
    modifier: Modifier,
    onDeleteClick: (MultiAccountState) -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val textTransformer = remember {
                AccountVisualTransformation()
            }
            val nameTransformed = textTransformer.filter(AnnotatedString(state.account))
            Text(
                text = nameTransformed.text.text,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1Medium,
            )
            Text(
                text = state.userName,
                color = InitiumTheme.colors.textColors.secondary,
                style = InitiumTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The delete icon is shown on every account but the group's main one
        if (!state.mainInGroup) {
            InitiumIcon(
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        // Passes the whole account state rather than an index, unlike the row
                        // click in IndexedAccountItem.
                        onDeleteClick(state)
                    },
                painter = painterResource(R.drawable.ic_trash3_outline),
            )
        }
    }
}
