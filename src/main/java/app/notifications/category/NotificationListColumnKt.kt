/*
 * Shows the notification category list through EmptyStateContainer, which is flagged empty when
 * state.categories has no entries; the click callback and modifier go unchanged to
 * NotificationListColumnContent.
 */
package app.notifications.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.designsystem.state.EmptyStateContainer
import app.notifications.list.NotificationListContract.State

@Composable
fun NotificationListColumn(
    state: State,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier.semantics { },
) {
    EmptyStateContainer(
        isEmpty = state.categories.isEmpty(),
    ) {
        NotificationListColumnContent(
            state = state,
            onItemClick = onClick,
            modifier = modifier,
        )
    }
}
