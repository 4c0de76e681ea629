/*
 * Renders one row of a lazy bottom sheet list from the item at itemIndex. The item's text fills
 * the row and is clickable, and a check icon follows it when the text equals selectedText. A click
 * passes the text to textChanged and then calls bottomSheetStateChanged. All data comes from the
 * constructor, so a new instance is needed when the items or the selection change.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BottomSheetItemContent(
    private val items: List<String>,
    private val textChanged: (String) -> Unit,
    private val bottomSheetStateChanged: () -> Unit,
    private val selectedText: String?
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        itemIndex: Int
    ) {
        // Throws if itemIndex is outside items; the lazyItemScope argument is not used.
        val it = items[itemIndex]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp)
        ) {
            Text(
                text = it,
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // Order matters to callers: textChanged receives the new text before
                        // bottomSheetStateChanged runs.
                        textChanged(it)
                        bottomSheetStateChanged()
                    }
            )
            // Marks the currently selected item
            if (selectedText == it) {
                // A null selectedText never matches an item, so no row shows a check.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null
                )
            }
        }
    }
}
