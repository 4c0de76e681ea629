/*
 * Renders the news feed card and its single items. NewsFeedCard wraps the list content in a
 * medium-shaped surface inset from the sides and top. NewsFeedItemView draws one item as a column
 * of category tag, title, description and a bottom row with a tappable source chip and the
 * publication age. The click callback given to the card is passed down through the content to each
 * item's source chip, which hands back the whole item so the caller can read fields such as its
 * link.
 */
package app.newsfeed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme.AppTheme
import my.beeline.hub.designsystem.icons.SquareDiagonalArrow
import app.ui.surface.Surface
import app.designsystem.text.Text

@Composable
internal fun NewsFeedCard(
    items: NewsFeedItemList,
    newsItem: (NewsFeedItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer 4 dp bottom padding is the only space under the card, because the surface itself
    // gets start, top and end insets but none at the bottom.
    Column(modifier = modifier.padding(bottom = 4.dp)) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
            shape = InitiumTheme.shapes.medium,
            content = {
                NewsFeedCardContent(items, newsItem)
            },
        )
    }
}

/**
 * Отдельный элемент ленты новостей: категория, заголовок, описание,
 * кликабельный источник и время публикации
 */
@Composable
internal fun NewsFeedItemView(
    item: NewsFeedItem,
    onSourceClick: (NewsFeedItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Full width is needed so the bottom row's SpaceBetween arrangement can push the publication
    // age to the far edge.
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Category tag
        Text(
            text = item.category,
            modifier = Modifier
                .background(item.categoryBackgroundColor, InitiumTheme.shapes.small)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = item.categoryColor,
            style = InitiumTheme.typography.caption,
        )
        // Article title
        Text(
            text = item.title,
            modifier = Modifier.padding(top = 8.dp),
            color = InitiumTheme.colors.textColors.primary,
            style = AppTheme.typography.title,
        )
        // The description gets 6 dp of top spacing, a little tighter than the 8 dp above the title
        // and above the bottom row.
        Text(
            text = item.description,
            modifier = Modifier.padding(top = 6.dp),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.body1,
        )
        // SpaceBetween places the source chip at the start and the age text at the end, with the
        // spacer between them keeping at least 8 dp of gap when both are wide.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because clickable is applied before background and padding, the tap area covers the
            // whole chip, padding included, not just the text.
            Row(
                modifier = Modifier
                    .clickable { onSourceClick(item) }
                    .background(InitiumTheme.colors.backgroundColors.primary, InitiumTheme.shapes.small)
                    .padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
            ) {
                Text(
                    text = item.source,
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.caption,
                )
                // A null contentDescription makes the arrow decorative for accessibility services;
                // the icon draws at 12 dp with 2 dp around it, taking 16 dp in the row.
                Icon(
                    painter = SquareDiagonalArrow,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(2.dp)
                        .size(12.dp),
                    tint = InitiumTheme.colors.textColors.secondary,
                )
            }
            Spacer(Modifier.width(8.dp))
            Text(
                text = item.timeAgo,
                color = InitiumTheme.colors.textColors.secondary,
                style = InitiumTheme.typography.caption,
            )
        }
    }
}
