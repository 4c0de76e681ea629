/*
 * Builds a settings screen for editing favorite top actions as a scrollable column whose rows can
 * be dragged to reorder. ReorderableLazyColumnScreen copies the favorite and other actions from
 * the given state into snapshot lists. It ties a reorderable state to the column's LazyListState
 * and passes all of these to the column content. FavoritesTitle, InfoColumn and OtherTitle are
 * header and banner pieces styled from AppTheme. The move callback given to the reorderable state
 * only forwards the (from, to) pair to onSwap, so this screen does not reorder its own lists
 * there.
 */
package elroVex.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.designsystem.text.Text
import designsystem.icon.Icon
import app.reorderable.rememberReorderableLazyColumnState
import app.reorderable.rememberReorderHapticFeedback
import showcase.favorites.EditTopActionsComponent.State as EditTopActionsState
import ui.divider.Divider

@Composable
fun FavoritesTitle(title: String, count: Int, suffix: String) {
    // Both texts take weight 1f, so the title and the count split the row width evenly, with the
    // count aligned to the end edge.
    Row(
        modifier = Modifier
            .background(
                color = AppTheme.colors.background.defaultColor,
                shape = RectangleShape,
            )
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp), //FIXME MAGIC VALUES
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Start,
        )

        Text(
            text = "$count $suffix 4",
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.label.secondary,
            style = AppTheme.typography.title,
            textAlign = TextAlign.End,
        )
    }
}

@Composable
fun InfoColumn(
    text: String
) {
    // The 8 dp bottom padding separates the banner from whatever follows it in the list.
    Column(
        modifier = Modifier.padding(bottom = 8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A full-width 1 dp rule in the border color sits above the banner row.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = AppTheme.colors.border
        )
        Row(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.surface.lvl1.defaultColor,
                    shape = RectangleShape,
                )
                .padding(16.dp), // FIXME MAGIC VALUES
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified leaves the drawable's own colors untinted, and the icon has no
            // content description, so accessibility services skip it.
            Icon(
                painter = painterResource(id = 2131231773),
                contentDescription = null,
                modifier = Modifier.size(size = 32.dp), // FIXME MAGIC VALUES
                tint = Color.Unspecified
            )
            // Weight 1f gives the text the width left after the 32 dp icon, and the 16 dp
            // horizontal padding keeps it off the icon and the row's end.
            Text(
                text = text,
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(horizontal = 16.dp), // FIXME MAGIC VALUES
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Start,
            )
        }
    }
}

@Composable
fun OtherTitle(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so anything it sets comes before the full width,
    // background and padding added here.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.background.defaultColor,
                shape = RectangleShape,
            )
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp), //FIXME MAGIC VALUES
        color = AppTheme.colors.label.primary,
        style = AppTheme.typography.title,
        textAlign = TextAlign.Start,
    )
}

@Composable
fun ReorderableLazyColumnScreen(
    state: EditTopActionsState,
    onServiceClicked: (TopActionType?) -> Unit,
    onSwap: (Int, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both lists are snapshot-state copies of the incoming state, so the content can read them as
    // observable lists; edits to them are not written back into state.
    val favoriteActions = state.elroVex.toMutableStateList()
    val allTopActions = state.otherTopActions.toMutableStateList()

    val hapticFeedback = rememberReorderHapticFeedback()
    // The same LazyListState drives both the column's scrolling and the reorderable state, so the
    // two share one scroll position and one set of visible items.
    val lazyListState = rememberLazyListState()
    // Keyed on onSwap and hapticFeedback, so the reorderable state gets the same lambda across
    // recompositions unless one of those keys changes.
    val onMove = remember(onSwap, hapticFeedback) {
        { from: Int, to: Int ->
            onSwap(from, to)
        }
    }
    val reorderableState = rememberReorderableLazyColumnState(
        lazyListState = lazyListState,
        onMove = onMove
    )

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(
                AppTheme.colors.background.defaultColor,
                shape = RectangleShape,
            ),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = 100.dp), // FIXME MAGIC VALUES
    ) {
        // The call returns a function, which is then invoked with this LazyListScope to add the
        // content's items to this column.
        ReorderableLazyColumnContent(
            favoriteActions = favoriteActions,
            state = state,
            allTopActions = allTopActions,
            dragState = reorderableState,
            reorderableState = hapticFeedback,
            onTopActionClick = onServiceClicked
        )(this)
    }
}
