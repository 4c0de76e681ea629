/*
 * Draws one row of a multi-account list for a given index inside a lazy list. The first and last
 * rows get 16dp rounded corners so the rows together look like one card, and each row is followed
 * by a 1dp spacer. Row clicks report the index, while delete clicks report the account state
 * itself.
 */
package accountdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.header.api.model.MultiAccountState
import my.beeline.hub.feature.header.api.model.MultiAccountsState
import spacer.SpacerComponent

/**
 * Holds the list and callbacks so that one instance can be invoked once for each index.
 */
internal class IndexedAccountItem(
    private val accountItems: List<MultiAccountState>,
    private val accountsState: MultiAccountsState,
    private val onAccountClick: (Int) -> Unit,
    private val onDeleteClick: (MultiAccountState) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within accountItems; an index out of range throws.
        val item = accountItems[index]
        val topPadding = if (index == 0) {
            16.dp
        } else {
            0.dp
        }
        // Bottom rounding is checked against accountsState.items, not accountItems. With three
        // items, index 0 gets rounded top corners and index 2 gets rounded bottom corners. A
        // single item gets both.
        val bottomPadding = if (index == accountsState.items.size - 1) {
            16.dp
        } else {
            0.dp
        }
        // Only the first and the last items of the list get rounded corners
        val clip = RoundedCornerShape(
            topStart = topPadding,
            topEnd = topPadding,
            bottomStart = bottomPadding,
            bottomEnd = bottomPadding,
        )
        // Outer padding sets a 16dp side margin before clip, so the click ripple and the
        // background stay within the rounded shape. The inner padding then spaces the content.
        MultiAccountField(
            state = item,
            onDeleteClick = onDeleteClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(clip)
                .clickable {
                    onAccountClick(index)
                }
                .background(
                    color = InitiumTheme.colors.backgroundColors.primary,
                    shape = RectangleShape,
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
        )
        // A 1dp spacer also follows the last row.
        SpacerComponent(
            modifier = Modifier.height(1.dp),
        )
    }
}
