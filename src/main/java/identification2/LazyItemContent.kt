/*
 * Builds one row of a lazy list from an index into items: the item's text takes the remaining
 * width and is clickable, and a check icon follows when the item equals selectedItem.
 */
package identification2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.icons.CheckDefaultOutlinedIcon
import app.designsystem.text.Text
import designsystem.icon.Icon

internal class LazyItemContent(
    private val items: List<String>,
    private val onItemSelect: (String) -> Unit,
    private val onItemRemove: (String) -> Unit,
    private val selectedItem: String
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The click action is built from both callbacks and the item, so what a tap does is
            // decided by ValueSelectAction.
            Text(
                text = item,
                modifier = Modifier
                    .weight(1.0f)
                    .clickable(onClick = ValueSelectAction(onItemSelect, item, onItemRemove))
            )

            // Selection is matched by string equality, so if items holds duplicate texts, every
            // one of them shows the check.
            if (selectedItem == item) {
                Icon(
                    imageVector = CheckDefaultOutlinedIcon,
                    contentDescription = ""
                )
            }
        }
    }
}
