/*
 * Renders the SubscriptionItem at a lazy-list index as a full-width ServiceItem.
 */
package subscription.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import purchase.SubscriptionItem

class LazyItemContent(
    val onClick: (String, Boolean) -> Unit,
    val items: List<SubscriptionItem>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws here.
        val item = items[index]
        // Keyed on onClick and item, so the handler is rebuilt only when either of them changes
        // across recompositions.
        val onClickHandler = remember(onClick, item) { ServiceClickHandler(onClick, item) as () -> Unit }
        ServiceItem(onClick = onClickHandler, content = item, modifier = Modifier.fillMaxWidth())
    }
}
