package subscription.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import purchase.PurchaseItem

class LazyItemContent(
    val onClick: (PurchaseItem, Boolean) -> Unit,
    val items: List<PurchaseItem>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items; the caller must size the lazy list from this same
        // list.
        val item = items[index]
        // Keyed on both the callback and the item, so a new handler is built only when either
        // changes.
        val onClickHandler = remember(onClick, item) { ServiceClickHandler(onClick, item) }
        ServiceItem(onClick = onClickHandler, model = item, modifier = Modifier.fillMaxWidth())
    }
}
