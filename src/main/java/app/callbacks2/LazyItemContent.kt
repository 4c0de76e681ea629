/*
 * Renders one row of a lazy list from an array of keys: the entry at the given index is shown as
 * clickable text that takes the row's spare width, followed by a check icon when it equals
 * selectedKey.
 */
package app.callbacks2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.designsystem.icons.CheckDefaultOutlinedIcon
import app.designsystem.text.Text
import designsystem.icon.Icon

class LazyItemContent(
    val items: Array<Any?>,
    val onSelect: (String) -> Unit,
    val onAction: () -> Unit,
    val selectedKey: String?,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // A null or non-String entry, or an index outside the array, throws here.
        val item = items[index] as String
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 16.dp, bottom = 8.dp)
        ) {
            Text(
                item,
                modifier = Modifier
                    .weight(1f, true)
                    .clickable(onClick = remember(onSelect, item, onAction) {
                        FirstNameLambda(onSelect, item, onAction)
                    })
            )

            // Matching is by string equality, so a null selectedKey never shows the check.
            if (selectedKey == item) {
                Icon(
                    null,
                    painter = CheckDefaultOutlinedIcon.getCheckDefaultOutlined(currentComposer)
                )
            }
        }
    }
}
