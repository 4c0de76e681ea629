/*
 * Lays out the news items in a vertical column with 16 dp padding, drawing each one through
 * NewsFeedItemView and placing a thin full-width divider between neighbours.
 */
package app.newsfeed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.divider.Divider
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun NewsFeedCardContent(
    items: NewsFeedItemList,
    onSourceClick: (NewsFeedItem) -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        items.items.forEachIndexed { index, item ->
            NewsFeedItemView(item as NewsFeedItem, onSourceClick)
            // Разделитель только между элементами, после последнего его нет
            if (index != items.items.lastIndex) {
                // The 16 dp vertical padding puts 16 dp above and below each 1 dp line, so two
                // items end up 33 dp apart.
                Divider(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxWidth(),
                    color = InitiumTheme.colors.borderColors.default,
                    thickness = 1.dp,
                )
            }
        }
    }
}
