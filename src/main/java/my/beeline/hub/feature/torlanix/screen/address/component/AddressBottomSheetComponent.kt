/*
 * Renders a bottom-sheet address picker with a handle bar, title, search field, and either a
 * scrollable list of addresses or an empty-state illustration. The caller owns the search text and
 * the results: the sheet shows searchQuery and valueList as given and reports edits through
 * onSearchChange and taps through onClick. Filtering must therefore happen outside, with a new
 * list fed back in. SearchBar wraps the design-system text field, and SearchItem draws each
 * clickable row, all using InitiumTheme colors and typography.
 */
package my.beeline.hub.feature.torlanix.screen.address.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.torlanix.R

/**
 * valueList is a SnapshotStateList read during composition, so adding or removing addresses
 * recomposes the sheet and can switch between list and empty state without any other parameter
 * changing.
 */
@Composable
fun AddressBottomSheet(
    valueList: SnapshotStateList<AddressModel>,
    localization: AddressComponent.State.BottomSheetLocalization,
    onClick: (AddressModel) -> Unit,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxHeight(0.9f) caps the sheet at 90% of the available height; with 800dp available the
    // sheet is at most 720dp tall.
    Column(
        modifier
            .fillMaxHeight(0.9f)
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Small rounded 40 by 4 dp bar drawn above the title as a handle marker; it has no click
        // or drag handling of its own.
        Box(
            Modifier
                .size(width = 40.dp, height = 4.dp)
                .clip(InitiumTheme.shapes.small)
                .background(InitiumTheme.colors.borderColors.default)
        )
        Text(
            localization.title,
            Modifier.fillMaxWidth(),
            style = InitiumTheme.typography.h4
        )
        SearchBar(searchQuery, onSearchChange, localization.searchLabel)
        // The empty branch depends only on the list passed in, so it appears both when a search
        // matches nothing and when no addresses were supplied.
        if (valueList.isEmpty())
            // weight(1f) gives the empty-state column all the height left below the title and
            // search bar.
            Column(
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                Image(
                    painter = painterResource(R.drawable.ic_not_found),
                    contentDescription = null,
                    modifier = Modifier
                        .size(200.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = localization.emptyTitle,
                    style = InitiumTheme.typography.h4.copy(
                        color = InitiumTheme.colors.textColors.primary
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = localization.emptyDescription,
                    style = InitiumTheme.typography.body2.copy(
                        color = InitiumTheme.colors.textColors.secondary,
                        textAlign = TextAlign.Center
                    )
                )
            }
        else LazyColumn {
            // Rows are keyed by item.id so Compose can track them when the list changes; ids must
            // be unique within the list, because LazyColumn rejects duplicate keys at runtime.
            itemsIndexed(
                items = valueList,
                key = { _, item -> item.id }
            ) { index, it ->
                SearchItem(
                    text = it.name,
                    onClick = { onClick(it) }
                )
                // Dividers go only between rows: with 3 items, indices 0 and 1 get a divider and
                // index 2, the lastIndex, does not.
                if (index != valueList.lastIndex) Divider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                )
            }
        }

    }
}


/**
 * Stateless single-line search field; the text shown is always searchQuery, so typing has no
 * visible effect unless the caller feeds the new value back.
 */
@Composable
fun SearchBar(
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    searchLabel: String,
    modifier: Modifier = Modifier
) {
    InitiumTextField(
        value = searchQuery,
        onValueChange = onSearchChange,
        modifier = modifier,
        label = {
            Text(
                text = searchLabel,
                style = InitiumTheme.typography.subtitle1.copy(
                    color = InitiumTheme.colors.textColors.secondary
                )
            )
        },
        leadingIcon = {
            Icon(Icons.Default.Search, contentDescription = null)
        },
        trailingIcon = {
            // Clear button is shown only while there is a query
            if (searchQuery.length > 0) {
                // Tapping sends an empty string through onSearchChange, so the caller clears the
                // query and the button is dropped on the next composition.
                IconButton(
                    onClick = { onSearchChange("") }) {}

            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        maxLines = 1
    )
}

@Preview
@Composable
private fun Preview() {
    InitiumTheme() {
    }
}

/**
 * Shows a single row with fixed text for design-time rendering.
 */
@Preview
@Composable
private fun PreviewSearchItem() {
    InitiumTheme {
        SearchItem(
            onClick = {},
            text = "Hello"
        )

    }
}

/**
 * One list row as full-width text; clickable is applied before padding, so the 16dp and 12dp
 * insets are part of the tap area.
 */
@Composable
internal fun SearchItem(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = InitiumTheme.typography.subtitle1Medium.copy(color = InitiumTheme.colors.textColors.primary)
    )

}
