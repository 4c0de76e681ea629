/*
 * Adds exactly two rows to a LazyListScope, one per text. Both are drawn by a single
 * LazyItemContent that checks the row equal to highlightedText.
 */
package identification2

import androidx.compose.foundation.lazy.LazyListScope

internal class TwoTextItemsContent(
    private val firstText: String,
    private val secondText: String,
    private val onFirstClick: (String) -> Unit,
    private val onSecondClick: (String) -> Unit,
    private val highlightedText: String
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val items = listOf(firstText, secondText)
        val itemContent = LazyItemContent(
            items = items,
            onItemSelect = onFirstClick,
            onItemRemove = onSecondClick,
            selectedItem = highlightedText
        )

        // Both rows get the same callbacks, and NullItemKeyLambda gives each one a null content
        // type.
        scope.items(
            count = items.size,
            contentType = { index -> NullItemKeyLambda(items[index]) },
            itemContent = { index -> itemContent(this, index) }
        )
    }
}
