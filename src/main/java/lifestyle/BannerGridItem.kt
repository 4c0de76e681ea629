/*
 * Renders one lifestyle item as a card that takes its category title from the style state and its
 * title and label from the item.
 */
package lifestyle

import app.lifestyle.LifestyleItem
import app.lifestyle.di.LifestyleComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun BannerGridItem(
    item: LifestyleItem,
    style: LifestyleComponent.State,
    onClick: () -> Unit,
    onItemVisible: (LifestyleItem) -> Unit
) {
    // Keyed on both callbacks and the item, so the combined click lambda is rebuilt only when one
    // of them changes.
    val onItemClick = remember(onClick, onItemVisible, item) {
        {
            onClick()
            // A click first runs the shared callback and then reports this item through
            // onItemVisible.
            onItemVisible(item)
        }
    }
    LifestyleItemCard(
        state = style,
        onClick = onItemClick,
        categoryTitle = style.lifestyleTitle,
        title = item.title,
        label = item.label,
    )
}
