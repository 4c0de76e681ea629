/*
 * Renders a generic list in Compose, or a centered "no phones available" message when the list is
 * empty. ListScreen draws each element with a caller-supplied composable inside a lazy column,
 * with an optional divider between elements. TextItem is a full-width clickable text row that
 * hands its own text to the click callback. Two previews show the empty and the filled cases.
 */
package my.beeline.selfservice.ui.new.welrenor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.Theme
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.selfservice.R

@Composable
fun <T : Any> ListScreen(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    list: List<T> = emptyList(),
    listItem: (@Composable (item: T) -> Unit)? = null,
    divider: (@Composable () -> Unit)? = null,
) = Box(
    modifier = modifier.wrapContentSize(Alignment.TopCenter),
    contentAlignment = Alignment.TopStart,
) {
    // The empty check picks the branch, so an empty list never creates a LazyColumn.
    when {
        list.isNotEmpty() -> LazyColumn(contentPadding = contentPadding) {
            // If listItem is null, each row draws nothing, but dividers are still placed between
            // the rows.
            itemsIndexed(list) { index, model ->
                listItem?.invoke(model)

                // Nothing after last item.
                if (index != list.lastIndex) {
                    divider?.invoke()
                }
            }
        }
        else -> Text(
            text = stringResource(R.string.welrenor_home_no_phones_available),
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.body2,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewEmptyListScreen() = Theme {
    // The list keeps its empty default, so only the empty-state text appears; the trailing lambda
    // binds to the last parameter, divider.
    ListScreen<String> {
        TextItem(text = "Simple list item")
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewListScreen() = Theme {
    val list = listOf(
        stringResource(R.string.welrenor_home_no_phones_available),
        "Phone 1",
        "Phone 2",
        "Phone 3",
    )

    // sizeIn caps the preview at 168 dp in height.
    ListScreen<String>(
        modifier = Modifier.sizeIn(maxHeight = 168.dp),
        list = list,
        listItem = { item ->
            TextItem(text = item)
        },
        divider = {
            Divider(modifier = Modifier.padding(horizontal = 16.dp))
        },
    )
}

/**
 * Because clickable comes before padding, the 16 dp padding is inside the tap area; with a null
 * onClick, a tap does nothing.
 */
@Composable
fun TextItem(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: ((text: String) -> Unit)? = null,
) = Text(
    text = text,
    style = InitiumTheme.typography.body2,
    textAlign = TextAlign.Start,
    modifier = modifier
        .fillMaxWidth()
        .clickable { onClick?.invoke(text) }
        .padding(16.dp)
)
