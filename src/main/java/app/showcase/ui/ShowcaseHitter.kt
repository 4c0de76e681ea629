/*
 * Builds a horizontally scrolling showcase section: a title over a lazy row of 176 dp wide cards,
 * each showing an image, a one-line title and a caption. ShowcaseHitter lays out the section and
 * forwards every card tap to its caller, while ShowcaseItem draws one card and reports taps only
 * through its action.
 */
package app.showcase.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.component.ImageComponent
import app.design.modifier.clipWithShape
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.showcase.model.ShowcaseItemList
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * onClick gets this section's title along with the tapped item, so a handler shared by several
 * sections can tell which one was tapped.
 */
@Composable
internal fun ShowcaseHitter(
    title: String,
    items: ShowcaseItemList,
    onClick: (String, ShowcaseItemUi) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp),
            style = InitiumTheme.typography.subtitle1Medium
        )

        // The 16 dp content padding lines the first card up with the title's 16 dp start inset,
        // while the cards can still scroll to the edge.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Keys come from item.id, so ids must be unique in the list or LazyRow throws; stable
            // keys keep each card's state with its item when the list changes.
            itemsIndexed(items, key = { _, item -> item.id }) { _, item ->
                ShowcaseItem(
                    modifier = Modifier.width(176.dp),
                    title = item.title,
                    description = item.description,
                    imageUrl = item.imageUrl,
                    action = { onClick(title, item) }
                )
            }
        }
    }
}

@Composable
internal fun ShowcaseItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    imageUrl: String,
    action: () -> Unit
) {
    Column(
        modifier = modifier
            .clickable(onClick = action),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ImageComponent(
            imageUrl,
            modifier = Modifier
                .clipWithShape(AppTheme.colors.shapeRadiusLarge)
                .fillMaxWidth()
        )

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.subtitle2Semibold
        )

        // Unlike the title, the description has no line limit, so a long one makes its card
        // taller.
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.caption
        )

    }
}
